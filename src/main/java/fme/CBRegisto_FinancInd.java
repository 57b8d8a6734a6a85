/*
 * Keeps the "Financ" page for the record tagged "FinancR" and registers no fields.
 */
package fme;

class CBRegisto_FinancInd extends CBRegisto {
	public String getPagina() { return "Financ"; }

	Frame_Financ PAG = null;

	CBRegisto_FinancInd() {
		this.tag = "FinancR";

		PAG = (Frame_Financ)  fmeFrame.Paginas.getPage("Financ");
		if (PAG == null)  
			return;
	}
}
