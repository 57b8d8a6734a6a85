// Table model for fixed-row tables ("quadros"): per-row editability and row formulas (autocalc).
package fme;

class CHTabQuadro extends CHTabela
{
	private static final long serialVersionUID = 1L;

	boolean[] row_editable = null;	// false = linha só de leitura
	String[] row_autocalc = null;	// fórmula da linha ("=L0+L1-L3") ou null

	CHTabQuadro() {}

	/* Dimensiona os atributos das linhas ao número de linhas actual (todas editáveis, sem fórmula) */
	void start_rows()
	{
		int n = d.dados.size();
		row_editable = new boolean[n];
		row_autocalc = new String[n];
		for (int i = 0; i < n; i++) row_editable[i] = true;
	}

	@Override
	public boolean isCellEditable(int row, int col)
	{
		if (!super.isCellEditable(row, col)) return false;
		return row_editable == null || row >= row_editable.length || row_editable[row];
	}
}
