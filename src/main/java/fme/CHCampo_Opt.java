// Campo de opções de um registo: caixas de escolha em que a i-ésima vale values[i]; "" sem nenhuma.
package fme;

import java.util.Vector;

import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo
{
	String[] values;
	Vector<JCheckBox> jcomps = new Vector<JCheckBox>();
	/** Caixa escondida do grupo: seleccioná-la tira a escolha às caixas visíveis. */
	JCheckBox dummy = null;

	CHCampo_Opt(String tag, String[] values, CBRegisto owner)
	{
		super(tag, owner);
		this.values = values;
	}

	/** Junta a caixa que vale values[jcomps.size()]; não muda a escolha. */
	void addComponent(JCheckBox c)
	{
		jcomps.add(c);
		// ActionListener: só os cliques do utilizador, não o setSelected feito no código.
		c.addActionListener(e -> vldOnline());
	}

	String ler()
	{
		for (int i = 0; i < jcomps.size() && i < values.length; i++)
			if (jcomps.elementAt(i).isSelected()) return values[i];
		return "";
	}

	void mostrar(String s)
	{
		int k = -1;
		for (int i = 0; i < jcomps.size() && i < values.length; i++)
			if (values[i].equals(s)) k = i;
		if (k < 0) {
			// setSelected(false) não larga uma caixa de um ButtonGroup: daí a caixa escondida.
			if (dummy != null) dummy.setSelected(true);
			for (JCheckBox c : jcomps) c.setSelected(false);
		} else {
			jcomps.elementAt(k).setSelected(true);
			for (int i = 0; i < jcomps.size(); i++)
				if (i != k) jcomps.elementAt(i).setSelected(false);
		}
	}
}
