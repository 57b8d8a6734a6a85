/*
 * Ties a document-list page to a record. The constructor looks up the page, registers one "visto"
 * checkbox field and builds a DocList from the given table. refresh then lays out the list and
 * sizes the page from the list's height and note count. Validation only requires the checkbox to
 * be ticked.
 */
package fme;

class CBRegisto_Doc1 extends CBRegisto {
	public String getPagina() { return "Doc1"; }

	DocList  mostra = null;
	Frame_Doc1 PAG  = null;
	
	CBRegisto_Doc1(String tag, String pagina, CTabela tab) {
		this.tag = tag;

		// page dos docs
		// ---------------------------------------------------------------------
		PAG = (Frame_Doc1) fmeFrame.Paginas.getPage(pagina);
		// With no page, started stays false and mostra stays null, so refresh needs a successful
		// construction first.
		if (PAG == null) 
			return;
		
		started = true;
		
		// "1" is the only option value, so an unticked box leaves the field empty, which validar
		// reports.
		String options[] = {"1"};
		CHCampo_Opt visto = new CHCampo_Opt("visto", options, this);
		visto.addComponent(PAG.getJCheckBox_Visto());
		visto.dummy = PAG.jCheckBox_VistoClear;
		Campos.add(visto);
		
		mostra = new DocList(this, tab, PAG.getjPanel_Docs(),
		                     PAG.jLabel_ColunaFrame.getY(), 12, 616, 49);
		refresh();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// validação CHValid_Grp para CBRegisto_Doc1

		if (err_list == null)
			err_list = new CHValid_Grp(this, "Elementos a Remeter à Entidade Gestora");

		// -------------------------------------------------------------------------
		// o promotor compromete-se a apresentar os documentos seguidamente indicados
		// se o visto não estiver seleccionado reportar erro
		// -------------------------------------------------------------------------
		if (getByName("visto").isEmpty())
			err_list.add_msg(new CHValid_Msg("vist", "O promotor compromete-se a apresentar... - %o"));
		// -------------------------------------------------------------------------

		return err_list;
	}

	void refresh() {
		mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.setComponentSize(mostra.height, mostra.n_notas);
	}
}
