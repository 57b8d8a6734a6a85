// Vista filtrada de uma CTabela: data_table guarda só as linhas da tabela de origem que passam o filtro.
package fme;

import java.util.Vector;

public class CTabelaF1 extends CTabela {
	CTabela src;

	CTabelaF1(CTabela src) {
		this(src, src.name + "F1");
	}

	CTabelaF1(CTabela src, String name) {
		this.src = src;
		this.name = name;
		dCol = src.dCol;
		cCol = src.cCol;
		clear_filter();
	}

	private static String col(String[] row, int c) {
		return (c >= 0 && c < row.length) ? row[c] : "";
	}

	/** Volta a mostrar todas as linhas da origem. */
	void clear_filter() {
		data_table = new Vector<String[]>(src.data_table);
	}

	/** O mesmo que clear_filter. */
	void clear_combo() {
		clear_filter();
	}

	/** Linhas cuja coluna col é igual a value. */
	void set_filter(int col, String value) {
		set_filter(col, new String[] { value });
	}

	/** Linhas cuja coluna col é igual a um dos valores. */
	void set_filter(int col, String[] values) {
		Vector<String[]> t = new Vector<String[]>();
		for (String[] row : src.data_table)
			for (String v : values)
				if (col(row, col).equals(v)) {
					t.add(row);
					break;
				}
		data_table = t;
	}

	/** Linhas cujo código (coluna cCol) está entre from e to, inclusive. */
	void set_range(String from, String to) {
		Vector<String[]> t = new Vector<String[]>();
		for (String[] row : src.data_table) {
			String c = col(row, cCol);
			if (c.compareTo(from) >= 0 && c.compareTo(to) <= 0)
				t.add(row);
		}
		data_table = t;
	}

	/**
	 * Linhas cuja máscara de 0/1 na coluna col tem um "1" na mesma posição que mask, por exemplo
	 * "000100" deixa passar "000100" e não "000001".
	 */
	void set_filterProd(int col, String mask) {
		Vector<String[]> t = new Vector<String[]>();
		for (String[] row : src.data_table)
			if (temUm(col(row, col), mask))
				t.add(row);
		data_table = t;
	}
}
