// Lista de alíneas de elegibilidade: um campo Sim/Não por linha da tabela, com o seu texto, mostrado conforme o âmbito da página.
package fme;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Colunas da tabela (ElegProm, ElegProj): 0 a letra da alínea (campo prefix_letra), 1 a lista de
 * âmbitos separada por vírgulas ("" ou "*" = todos), 2 o texto mostrado, que começa pela letra, 3
 * a nota ("" ou "*" = sem nota).
 */
class ElegList {
	static final int COL_AMBITO = 1, COL_TEXTO = 2, COL_NOTA = 3;

	CTabela tab;
	int x, w, wcol, wbox;
	Vector<JLabel> textos = new Vector<JLabel>();
	Vector<JCheckBox[]> caixas = new Vector<JCheckBox[]>();
	JLabel jLabel_Sim = new JLabel("Sim", SwingConstants.CENTER);
	JLabel jLabel_Nao = new JLabel("Não", SwingConstants.CENTER);

	/** Notas das linhas mostradas, separadas por <br>, o seu número e a altura ocupada no painel. */
	String notas = "";
	int n_notas = 0;
	int height = 0;

	/**
	 * Cada linha ocupa a largura w a partir de x: o texto à esquerda e, nos últimos wcol pixels, as
	 * caixas Sim e Não, de largura wbox cada, centradas, sob os rótulos "Sim" e "Não". Os
	 * componentes ficam no painel; a posição e a visibilidade vêm de refresh.
	 */
	ElegList(CBRegisto owner, CTabela tab, JPanel panel, int top, String prefix, int x, int w, int wcol, int wbox) {
		this.tab = tab;
		this.x = x;
		this.w = w;
		this.wcol = wcol;
		this.wbox = wbox;
		String options[] = {"1", "0"};
		jLabel_Sim.setFont(fmeFrame.letra);
		jLabel_Nao.setFont(fmeFrame.letra);
		panel.add(jLabel_Sim, null);
		panel.add(jLabel_Nao, null);
		for (String[] row : tab.data_table) {
			JLabel texto = new JLabel("<html>" + col(row, COL_TEXTO) + "</html>");
			texto.setFont(fmeFrame.letra);
			texto.setVerticalAlignment(SwingConstants.TOP);
			JCheckBox sim = new JCheckBox();
			sim.setHorizontalAlignment(SwingConstants.CENTER);
			JCheckBox nao = new JCheckBox();
			nao.setHorizontalAlignment(SwingConstants.CENTER);

			CHCampo_Opt opt = new CHCampo_Opt(prefix + "_" + row[0], options, owner);
			opt.addComponent(sim);
			opt.addComponent(nao);
			// O membro escondido do grupo permite voltar a "nada seleccionado".
			opt.dummy = new JCheckBox();
			ButtonGroup grupo = new ButtonGroup();
			grupo.add(sim);
			grupo.add(nao);
			grupo.add(opt.dummy);
			owner.Campos.add(opt);

			panel.add(texto, null);
			panel.add(sim, null);
			panel.add(nao, null);
			textos.add(texto);
			caixas.add(new JCheckBox[] {sim, nao});
		}
	}

	/**
	 * Põe os rótulos Sim/Não em top e, por baixo, só as linhas do âmbito, umas a seguir às outras;
	 * recalcula notas, n_notas e height (fundo da última linha mais 6).
	 */
	void refresh(String ambito, int top) {
		int wtexto = w - wcol - 5;
		int xs = x + w - wcol + (wcol - 2 * wbox) / 2;
		jLabel_Sim.setBounds(new Rectangle(xs, top, wbox, 18));
		jLabel_Nao.setBounds(new Rectangle(xs + wbox, top, wbox, 18));
		int y = top + 20;
		String s = "";
		notas = "";
		n_notas = 0;
		for (int i = 0; i < textos.size(); i++) {
			String[] row = tab.data_table.elementAt(i);
			boolean mostra = noAmbito(col(row, COL_AMBITO), ambito);
			JLabel texto = textos.elementAt(i);
			JCheckBox[] cx = caixas.elementAt(i);
			texto.setVisible(mostra);
			cx[0].setVisible(mostra);
			cx[1].setVisible(mostra);
			if (!mostra)
				continue;
			int h = Math.max(18, altura(texto, wtexto));
			texto.setBounds(new Rectangle(x, y, wtexto, h));
			cx[0].setBounds(new Rectangle(xs, y, wbox, 18));
			cx[1].setBounds(new Rectangle(xs + wbox, y, wbox, 18));
			y += h + 6;
			String nota = col(row, COL_NOTA);
			if (nota.length() > 0 && !nota.equals("*")) {
				notas += s + nota;
				s = "<br>";
				n_notas++;
			}
		}
		height = y + 6;
	}

	/**
	 * Uma linha entra no âmbito quando a sua lista está vazia ou é "*", quando a página não tem
	 * âmbito, ou quando a lista (separada por vírgulas) o contém.
	 */
	static boolean noAmbito(String lista, String ambito) {
		if (lista.trim().length() == 0 || lista.trim().equals("*") || ambito == null || ambito.length() == 0)
			return true;
		for (String a : lista.split(","))
			if (a.trim().equals(ambito))
				return true;
		return false;
	}

	/**
	 * Altura do texto html do rótulo quando partido à largura w.
	 */
	static int altura(JLabel l, int w) {
		View v = (View) l.getClientProperty(BasicHTML.propertyKey);
		if (v == null)
			return l.getPreferredSize().height;
		v.setSize(w, 0);
		return (int) Math.ceil(v.getPreferredSpan(View.Y_AXIS));
	}

	static String col(String[] row, int c) {
		return c < row.length ? row[c] : "";
	}
}
