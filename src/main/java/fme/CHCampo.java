// Campo de um registo: o valor guardado (v) ligado a um componente do ecrã.
package fme;

abstract class CHCampo
{
	String tag;
	String v = "";	// valor guardado; "" quando vazio
	CBRegisto owner;	// registo avisado (on_update) das alterações; pode ser null

	CHCampo(String tag, CBRegisto owner)
	{
		this.tag = tag;
		this.owner = owner;
	}

	/** O valor mostrado no componente. */
	abstract String ler();

	/** Mostra o valor s no componente. */
	abstract void mostrar(String s);

	String getStringValue()
	{
		return v;
	}

	/** Guarda e mostra s, sem chamar on_update. */
	void setStringValue(String s)
	{
		if (s == null) s = "";
		mostrar(s);
		v = s;
	}

	boolean isEmpty()
	{
		return v.trim().length() == 0;
	}

	/** Limpa o campo; as regras do registo acertam o resto do formulário (p.ex. regime_iva limpo pelo "não inscrito"). */
	void clear()
	{
		mostrar("");
		v = "";
		if (owner != null) owner.on_update(tag);
	}

	double valueAsDouble()
	{
		return _lib.to_double(v);
	}

	void extract()
	{
		v = ler();
	}

	/** Relê o componente depois de uma alteração do utilizador e avisa o registo. */
	void vldOnline()
	{
		v = ler();
		alterado();
	}

	void alterado()
	{
		CBData.setDirty();
		if (owner != null) owner.on_update(tag);
	}

	/** Termina a edição em curso: guarda o texto do componente se mudou. */
	void cancel_editing()
	{
		String n = ler();
		if (!n.equals(v)) {
			v = n;
			alterado();
		}
	}
}
