// Lista de documentos a remeter: um campo "doc_"+código por linha da tabela (caixa com valor "1"), mostrado conforme o âmbito da página.
package fme;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Colunas da tabela (Doc1, Doc2): 0 o código do documento, 1 o texto, 2 a lista de âmbitos
 * separada por vírgulas ("" ou "*" = todos), 3 a nota ("" ou "*" = sem nota).
 */
class DocList {
	static final int COL_TEXTO = 1, COL_AMBITO = 2, COL_NOTA = 3;

	CTabela tab;
	int x, w, wbox;
	Vector<JLabel> textos = new Vector<JLabel>();
	Vector<JCheckBox> caixas = new Vector<JCheckBox>();

	/** Notas das linhas mostradas, separadas por <br>, o seu número e a altura ocupada no painel. */
	String notas = "";
	int n_notas = 0;
	int height = 0;

	/**
	 * Cada linha ocupa a largura w a partir de x: o texto à esquerda e a caixa, centrada, nos
	 * últimos wbox pixels. A caixa marcada vale "1"; desmarcada, "".
	 */
	DocList(CBRegisto owner, CTabela tab, JPanel panel, int top, int x, int w, int wbox) {
		this.tab = tab;
		this.x = x;
		this.w = w;
		this.wbox = wbox;
		String options[] = {"1"};
		for (String[] row : tab.data_table) {
			JLabel texto = new JLabel("<html>" + ElegList.col(row, COL_TEXTO) + "</html>");
			texto.setFont(fmeFrame.letra);
			texto.setVerticalAlignment(SwingConstants.TOP);
			JCheckBox caixa = new JCheckBox();

			CHCampo_Opt opt = new CHCampo_Opt("doc_" + row[0], options, owner);
			opt.addComponent(caixa);
			opt.dummy = new JCheckBox();
			owner.Campos.add(opt);

			panel.add(texto, null);
			panel.add(caixa, null);
			textos.add(texto);
			caixas.add(caixa);
		}
	}

	/**
	 * Mostra só as linhas do âmbito, umas por baixo das outras a partir de top, e recalcula notas,
	 * n_notas e height (fundo da última linha mais 6).
	 */
	void refresh(String ambito, int top) {
		int y = top;
		int wtexto = w - wbox - 5;
		String s = "";
		notas = "";
		n_notas = 0;
		for (int i = 0; i < textos.size(); i++) {
			String[] row = tab.data_table.elementAt(i);
			boolean mostra = ElegList.noAmbito(ElegList.col(row, COL_AMBITO), ambito);
			JLabel texto = textos.elementAt(i);
			JCheckBox caixa = caixas.elementAt(i);
			texto.setVisible(mostra);
			caixa.setVisible(mostra);
			if (!mostra)
				continue;
			int h = Math.max(18, ElegList.altura(texto, wtexto));
			texto.setBounds(new Rectangle(x, y, wtexto, h));
			caixa.setBounds(new Rectangle(x + w - wbox + (wbox - 20) / 2, y, 20, 18));
			y += h + 6;
			String nota = ElegList.col(row, COL_NOTA);
			if (nota.length() > 0 && !nota.equals("*")) {
				notas += s + nota;
				s = "<br>";
				n_notas++;
			}
		}
		height = y + 6;
	}
}
