// Grupo de mensagens de validação de um registo, tabela ou página, com subgrupos.
package fme;

import java.util.Vector;

class CHValid_Grp
{
	Object owner;	// CBRegisto, CBTabela ou null
	String titulo;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

	CHValid_Grp(Object owner, String titulo)
	{
		this.owner = owner;
		this.titulo = titulo;
	}

	CHValid_Grp(String titulo)
	{
		this(null, titulo);
	}

	void add_msg(CHValid_Msg m)
	{
		msgs.add(m);
	}

	/** Um grupo null (validar que não criou grupo) é ignorado. */
	void add_grp(CHValid_Grp g)
	{
		if (g != null) grps.add(g);
	}

	/** O mesmo que fme.TabError, com este nome para quem o declara como CHValid_Grp.TabError. */
	static class TabError extends fme.TabError
	{
		TabError(int row, int col, CBTabela t)
		{
			super(row, col, t);
		}

		TabError(int row, int col, String label)
		{
			super(row, col, label);
		}
	}
}
