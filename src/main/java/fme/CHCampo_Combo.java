// Campo de escolha de um registo: a combo mostra as descrições de uma tabela, v guarda o código.
package fme;

import javax.swing.JComboBox;

@SuppressWarnings("rawtypes")
class CHCampo_Combo extends CHCampo
{
	String tableName;
	JComboBox combo;

	CHCampo_Combo(String tag, String tableName, JComboBox combo, CBRegisto owner)
	{
		super(tag, owner);
		this.tableName = tableName;
		this.combo = combo;
		CTabela t = getTabela();
		if (t != null) t._populateComboBox(combo);
	}

	/** Procurada a cada uso: as tabelas filtradas (ConcelhosF1) mudam de linhas. */
	CTabela getTabela()
	{
		return CTabelas.getTabByName(tableName);
	}

	String ler()
	{
		Object o = combo.getSelectedItem();
		CTabela t = getTabela();
		if (o == null || o.toString().length() == 0 || t == null) return "";
		return t.lookup(t.dCol, o.toString(), t.cCol);
	}

	/**
	 * Selecciona a descrição do código s (o item vazio se não há). A combo dispara o seu
	 * ActionListener, e a página que o tem chama vldOnline.
	 */
	void mostrar(String s)
	{
		CTabela t = getTabela();
		String d = (s.length() == 0 || t == null) ? "" : t.lookup(t.cCol, s, t.dCol);
		int k = -1;
		for (int i = 0; i < combo.getItemCount() && k < 0; i++)
			if (String.valueOf(combo.getItemAt(i)).equals(d)) k = i;
		if (k < 0 && combo.getItemCount() > 0) k = 0;
		if (k >= 0) combo.setSelectedIndex(k);
	}
}
