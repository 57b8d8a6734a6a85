// Página "Intervencoes", só nomeada por CBTabela_Intervencoes e CBTabela_Infraestruturas: este formulário não a mostra.
package fme;

import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A plain class, not a frame, that holds lazily built table and total components. Each getter
 * creates its component on the first call and returns that same instance afterwards, so callers
 * share one set of components.
 */
class Frame_Intervencoes {
	boolean showIVA = true;

	private JScrollPane jScrollPane_infraestruturas = null;
	private JTable_Tip jTable_infraestruturas = null;
	private JScrollPane jScrollPane_intervencoes = null;
	private JTable_Tip jTable_intervencoes = null;
	private JTextField jTextField_tot_s_iva = null;
	private JTextField jTextField_tot_c_iva = null;

	JScrollPane getJScrollPane_infraestruturas() {
		if (jScrollPane_infraestruturas == null) {
			jScrollPane_infraestruturas = new JScrollPane();
			// Both scroll panes use the same bounds, 610 by 335 at x 14, y 36, which match the
			// LocInv table.
			jScrollPane_infraestruturas.setBounds(new Rectangle(14, 36, 610, 335));
			jScrollPane_infraestruturas.setViewportView(getJTable_infraestruturas());
		}
		return jScrollPane_infraestruturas;
	}

	JTable_Tip getJTable_infraestruturas() {
		if (jTable_infraestruturas == null)
			jTable_infraestruturas = new JTable_Tip(60, 610);
		return jTable_infraestruturas;
	}

	/**
	 * Esta página não tem botão de cartografia a actualizar.
	 */
	void enable_PromLocal() {
	}

	JScrollPane getJScrollPane_intervencoes() {
		if (jScrollPane_intervencoes == null) {
			jScrollPane_intervencoes = new JScrollPane();
			jScrollPane_intervencoes.setBounds(new Rectangle(14, 36, 610, 335));
			// Getting the scroll pane also builds the table through getJTable_intervencoes.
			jScrollPane_intervencoes.setViewportView(getJTable_intervencoes());
		}
		return jScrollPane_intervencoes;
	}

	JTable_Tip getJTable_intervencoes() {
		if (jTable_intervencoes == null)
			jTable_intervencoes = new JTable_Tip(60, 610);
		return jTable_intervencoes;
	}

	JTextField getJTextField_tot_s_iva() {
		if (jTextField_tot_s_iva == null)
			jTextField_tot_s_iva = new JTextField();
		return jTextField_tot_s_iva;
	}

	JTextField getJTextField_tot_c_iva() {
		if (jTextField_tot_c_iva == null)
			jTextField_tot_c_iva = new JTextField();
		return jTextField_tot_c_iva;
	}
}
