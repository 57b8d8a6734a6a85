// Base dos registos do formulário: os campos (CHCampo) de uma página, gravados como <campo>valor</campo>.
package fme;

import java.util.Vector;

class CBRegisto extends XMLDataHandler
{
	boolean started = false;	// true só se a página do registo existe
	Vector<CHCampo> Campos = new Vector<CHCampo>();

	CBRegisto()
	{
		super();
	}

	/** O campo com esta tag, ou null. */
	CHCampo getByName(String tag)
	{
		for (CHCampo c : Campos)
			if (c.tag.equals(tag)) return c;
		return null;
	}

	/** Copia para cada campo o valor mostrado no ecrã. */
	void extract()
	{
		for (CHCampo c : Campos) c.extract();
	}

	void clear()
	{
		for (CHCampo c : Campos) c.clear();
	}

	/** Chamado depois de o utilizador alterar o campo tag. */
	void on_update(String tag) {}

	/** XML a juntar a seguir ao do campo tag. */
	String on_xml(String tag)
	{
		return "";
	}

	/** <tag_d>descrição</tag_d>: a descrição, na tabela t, do código guardado no campo tag. */
	String on_xml_d(String tag, CTabela t)
	{
		CHCampo c = getByName(tag);
		String d = (c == null || c.v.length() == 0) ? "" : t.getDesign(c.v);
		return "<" + tag + "_d>" + esc(d) + "</" + tag + "_d>\n";
	}

	public String getPagina()
	{
		return "";
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return err_list;
	}

	public String xmlPrint()
	{
		StringBuilder s = new StringBuilder("\n");
		for (CHCampo c : Campos)
			s.append("<").append(c.tag).append(">").append(esc(c.v)).append("</").append(c.tag).append(">\n")
			 .append(on_xml(c.tag));
		return s.toString();
	}

	public void xmlValue(String path, String tag, String value)
	{
		CHCampo c = getByName(tag);
		// Como se o valor lido fosse escrito pelo utilizador: as regras do registo acertam o resto do formulário.
		if (c != null) {
			c.setStringValue(value);
			on_update(tag);
		}
	}
}
