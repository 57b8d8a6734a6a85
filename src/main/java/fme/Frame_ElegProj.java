// Página "ElegProj": as alíneas de elegibilidade da operação (ElegList de CBRegisto_ElegProj), na página de Frame_ElegProm.
package fme;

import javax.swing.JPanel;

/**
 * Reuses the parent's panel, notes panel, stacking and printing; only the title, the page key and
 * the registo it clears and validates differ.
 */
public class Frame_ElegProj extends Frame_ElegProm {

	private static final long serialVersionUID = 1L;

	public Frame_ElegProj() {
		super();
		jLabel_PAG.setText("   ELEGIBILIDADE DA OPERAÇÃO");
		titulo = jLabel_PAG.getText();
	}

	/**
	 * These project-named methods forward unchanged to the parent's list panel, top offset and
	 * resize call.
	 */
	public JPanel getjPanel_Projecto() {
		return getjPanel_Promotor();
	}

	public int get_projecto_top() {
		return get_promotor_top();
	}

	public void set_projecto_size(int height, int n_notas) {
		set_promotor_size(height, n_notas);
	}

	public void clear_page() {
		CBData.ElegProj.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProj"));
		grp.add_grp(CBData.ElegProj.validar(null));
		return grp;
	}
}
