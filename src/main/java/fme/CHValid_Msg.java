// Mensagem de validação: chave (campo ou regra), tipo 'E' erro / 'W' aviso, texto e célula.
package fme;

class CHValid_Msg
{
	static final String OBRIGATORIO = "Preenchimento obrigatório";

	String key;
	char tipo = 'E';
	String texto;	// %o = OBRIGATORIO
	int row = -1, col = -1;	// célula da tabela, -1 se não é de tabela

	CHValid_Msg(String key, String texto)
	{
		this.key = key;
		this.texto = texto;
	}

	CHValid_Msg(String key, char tipo, String texto)
	{
		this(key, texto);
		this.tipo = tipo;
	}

	CHValid_Msg(String key, String texto, int row, int col)
	{
		this(key, texto);
		this.row = row;
		this.col = col;
	}

	/** Célula obrigatória por preencher. */
	CHValid_Msg(TabError e)
	{
		this("incomplet", e.msg("Linha %L incompleta: %T - %o"), e.row, e.col);
	}

	String getText()
	{
		return texto.replace("%o", OBRIGATORIO);
	}

	public String toString()
	{
		return getText();
	}
}
