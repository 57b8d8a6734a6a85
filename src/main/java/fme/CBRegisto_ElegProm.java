/*
 * Shows the promoter-eligibility rows of the ElegProm table, with fields named "prom_" plus each
 * row's letter. xmlPrint writes each existing field as a Reg element with order, symbol and value.
 * xmlValue gathers simbolo and valor, and xmlEnd writes them into the matching field once the Reg
 * closes. validar extracts the fields and lists each visible, empty one as an error.
 */
package fme;

class CBRegisto_ElegProm extends CBRegisto {
	public String getPagina() { return "ElegProm"; }

	static final String prefix = "prom";

	Frame_ElegProm PAG = null;
	ElegList  mostra = null;

	CBRegisto_ElegProm() {
		this.tag = "ElegProm";

		PAG = (Frame_ElegProm) fmeFrame.Paginas.getPage("ElegProm");
		if (PAG == null) 
			return;

		started = true;

		mostra = new ElegList(this, CTabelas.ElegProm,
		                      PAG.getjPanel_Promotor(), PAG.get_promotor_top(), prefix,
		                      14, 610, 127, 43);
		refresh();
	}

	void refresh() {
		mostra.refresh(PAG.ambito, PAG.get_promotor_top());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.set_promotor_size(mostra.height, mostra.n_notas);
	}
	
	/**
	 * Carry one Reg's letter and value from xmlValue to xmlEnd; the next Reg replaces them.
	 */
	String reg_letra, reg_valor; 
	
	// print all of the alineas to XML
	public String xmlPrint() {
		String xml = "";
		
		for (int i=0; i < CTabelas.ElegProm.data_table.size(); i++) {
 			String letra = (CTabelas.ElegProm.data_table.elementAt(i))[0];
			CHCampo fld = this.getByName(prefix +"_"+ letra);
			if (fld != null) {
				xml = xml + "<Reg>\n";
				// The order is the row index plus one; row 2 with letter "c" gives n_ordem 3 and
				// simbolo "c)".
				xml = xml + "<n_ordem>"+ Integer.toString(i+1)+ "</n_ordem>\n";
				xml = xml + "<simbolo>"+ letra + ")" +"</simbolo>\n";
				xml = xml + "<valor>"+ fld.getStringValue() +"</valor>\n";
				xml = xml + "</Reg>\n";
			}
		}
		
		return xml;
	}

	// xml reading read XML
	public void xmlBegin(String tag) { /* ignore */ }
	public void xmlValue(String path, String tag, String v) {
		if (tag.equals("simbolo")) {
			// Removing the last character reverses the ")" added on output, so "c)" maps to field
			// "prom_c".
			reg_letra = v.substring(0, v.length()-1);
		}
		if (tag.equals("valor")) {
			reg_valor = v;
		}
	}
	public void xmlEnd(String tag) {
		// The collected pair is applied only at a tag ending in "ElegProm/Reg"; a letter with no
		// field is dropped.
		if (!tag.endsWith(this.getPagina() +  "/Reg"))
			return;
		CHCampo opt = getByName(prefix +"_"+ reg_letra);
		if (opt != null) {
			opt.setStringValue(reg_valor);
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// validação CHValid_Grp para CBRegisto_ElegProm
		// pagina -> Frame_ElegProm

		if (err_list == null)
			err_list = new CHValid_Grp(this, "Elegibilidade do Promotor");

		// -------------------------------------------------------------------------
		// validar o 'Elegibilidade do Promotor'
		// -------------------------------------------------------------------------

		extract();

		for (int i = 0; i < CTabelas.ElegProm.data_table.size(); i++) {
			String letra =  (CTabelas.ElegProm.data_table.elementAt(i))[0];
			// The label shown in the message comes from the first character of column 2, not from
			// the field's letter in column 0.
			String letra2 = (CTabelas.ElegProm.data_table.elementAt(i))[2].substring(0,1);

			CHCampo_Opt opt  = (CHCampo_Opt) this.getByName(prefix +"_"+ letra);
			if (opt != null) {
				// Only rows whose first component is visible are checked for an empty answer.
				if (opt.jcomps.elementAt(0).isVisible()) {
					if(opt.isEmpty()) {
						err_list.add_msg(new CHValid_Msg(prefix + "_" + letra, "Alínea "+ letra2 + ") - %o"));
					}			
				}
			}
		}

		return err_list;
	}
}
