/*
 * Holds the parameters page and rebuilds the interface from config file names. mount_config picks
 * the second file from the alínea c checkboxes on the operation page, reconfigures the frame, and
 * shows page 4 unless XML is being read. mount_config_2 and mount_config_3 set CBData.medida and
 * reconfigure from paired arrays. validar adds no messages.
 */
package fme;

class CBRegisto_Params extends CBRegisto {
	public String getPagina() { return "Params"; }

	Frame_Params PAG = null;
	
	CBRegisto_Params() {
		this.tag = "Params";

		PAG = (Frame_Params)  fmeFrame.Paginas.getPage("Params");
		if (PAG == null)  
			return;
	
		started = true;
	}

	void on_update(String tag) {
	}
	
	// updates the config file
	void mount_config() {
		String config[] = { 
				"cfg-florestas.xml",
				"fme-florestas.xml"};

		// mudar o ficheiro de interface consoante o questionário da alínea c
		boolean showC = CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Sim().isSelected() || 
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo1_Nao().isSelected() || 		
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao().isSelected() || 
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1().isSelected() || 
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao11().isSelected() || 
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao111().isSelected() || 
						CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1111().isSelected();

		// Any one selected checkbox swaps in the alternative interface file; the first entry stays
		// unchanged.
		if (showC) {
			config[1] = "fme-florestas2.xml";
			
		}
		
		fmeMain.frame.reconfig(config);
		
		// While XML is being read, the current page is left as it is.
		if (!CBData.reading_xml) {
				fmeMain.frame.select_page(4);
		}

	}

	// updates the config file
	void mount_config_2() {
		String config[] = { 
				null,
				"fme-agroexp.xml",
				"fme-entgest.xml",
				null};

		String med[] = { 
				"", "11e", "11g", "" 
				};

		int index = 0;

		// med and config are indexed together, so entries at the same position belong together and
		// both arrays must stay the same length.
		CBData.medida = med[index];
		fmeMain.reconfig("cfg-param2.xml", config[index]);
		
	}
	
	// updates the config file
	void mount_config_3() {
		String config[] = { 
				null,
				"fme-jovem.xml",
				null,
				"fme-jovemexp.xml",
				};
		
		String med[] = { 
				"", "11j", "", "11x" 
				};
		
		int index = 0;

		CBData.medida = med[index];
		fmeMain.reconfig("cfg-param3.xml", config[index]);
		
	}


	CHValid_Grp validar(CHValid_Grp err_list) {
		return err_list;
	}
}
