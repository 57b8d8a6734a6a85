// Tabela dos locais do formulário (n.º de local e tipologia), refeita a partir das linhas de CBData.LocalInv.
package fme;

import java.util.Vector;

public class CEstabFlor extends CTabela {
	CEstabFlor() {
		name = "EstabFlor";
		dCol = 0;
		cCol = 0;
	}

	/**
	 * Uma linha por n_local distinto de LocalInv, pela ordem em que aparece: col0 n_local, col1
	 * tipologia_d, col2 tipologia. Fica vazia enquanto LocalInv não existe ou não tem página.
	 */
	void refresh() {
		Vector<String[]> t = new Vector<String[]>();
		CBTabela_LocalInv li = CBData.LocalInv;
		if (li != null && li.started) {
			Vector<String> vistos = new Vector<String>();
			for (int i = 0; i < li.dados.size(); i++) {
				String n = li.getColValue("n_local", i);
				if (n.length() == 0 || vistos.contains(n))
					continue;
				vistos.add(n);
				t.add(new String[] { n, li.getColValue("tipologia_d", i), li.getColValue("tipologia", i) });
			}
		}
		data_table = t;
	}
}
