// Página de texto "txt_infcomp" (informação complementar): a página de texto de Frame_Texto1B_5, cuja pergunta da gestão cinegética fica escondida.
package fme;

public class Frame_Texto1B_1 extends Frame_Texto1B_5 {

	private static final long serialVersionUID = 1L;

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_infcomp"));
		grp.add_grp(CBData.DescInd.validar(null));
		return grp;
	}
}
