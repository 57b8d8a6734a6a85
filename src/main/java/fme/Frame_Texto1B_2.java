// Página de texto "txt_proj_fundamentacao" (fundamentação dos investimentos): a página de Frame_Texto1B_1 com a sua própria etiqueta.
package fme;

public class Frame_Texto1B_2 extends Frame_Texto1B_1 {

	private static final long serialVersionUID = 1L;

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_proj_fundamentacao"));
		grp.add_grp(CBData.DescInd.validar(null));
		return grp;
	}
}
