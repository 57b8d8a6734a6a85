/*
 * Shows the project-eligibility rows of the ElegProj table. ElegList builds one field per row,
 * named "proj_" plus the row's letter. xmlPrint writes each existing field as a Reg element. When
 * reading, xmlValue collects simbolo and valor, and xmlEnd applies them to the matching field.
 * validar extracts the fields and reports every visible one left empty.
 */
package fme;

class CBRegisto_ElegProj extends CBRegisto {
	public String getPagina() { return "ElegProj"; }

	static final String prefix = "proj";

	Frame_ElegProj PAG = null;
	ElegList  mostra = null;

	CBRegisto_ElegProj() {
		this.tag = "ElegProj";

		PAG = (Frame_ElegProj) fmeFrame.Paginas.getPage("ElegProj");
		if (PAG == null) 
			return;

		started = true;

		mostra = new ElegList(this, CTabelas.ElegProj,
		                      PAG.getjPanel_Projecto(), PAG.get_projecto_top(), prefix,
		                      14, 610, 127, 43);
		refresh();
	}

	void refresh() {
		mostra.refresh(PAG.ambito, PAG.get_projecto_top());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.set_projecto_size(mostra.height, mostra.n_notas);
	}
	
	/**
	 * Hold the letter and value of the Reg currently being read until xmlEnd applies them; each
	 * Reg overwrites both.
	 */
	String reg_letra, reg_valor; 
	
	// print all of the alineas to XML
	public String xmlPrint() {
		String xml = "";
		
		for (int i=0; i < CTabelas.ElegProj.data_table.size(); i++) {
 			String letra = (CTabelas.ElegProj.data_table.elementAt(i))[0];
			CHCampo fld = this.getByName(prefix +"_"+ letra);
			if (fld != null) {
				xml = xml + "<Reg>\n";
				// n_ordem is the 1-based row index; row 0 with letter "a" writes n_ordem 1 and
				// simbolo "a)".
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
			// Strips the ")" that xmlPrint appends, so "a)" gives letter "a" and field name
			// "proj_a".
			reg_letra = v.substring(0, v.length()-1);
		}
		if (tag.equals("valor")) {
			reg_valor = v;
		}
	}
	public void xmlEnd(String tag) {
		// Only a closing tag ending in "ElegProj/Reg" applies the collected pair; a letter with no
		// matching field is ignored.
		if (!tag.endsWith(this.getPagina() +  "/Reg"))
			return;
		CHCampo opt = getByName(prefix +"_"+ reg_letra);
		if (opt != null) {
			opt.setStringValue(reg_valor);
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// validação CHValid_Grp para CBRegisto_ElegProj
		// pagina -> Frame_ElegProj

		if (err_list == null)
			err_list = new CHValid_Grp(this, "Elegibilidade da Operação");

		// -------------------------------------------------------------------------
		// validar o 'Elegibilidade da Operação'
		// -------------------------------------------------------------------------

		extract();

		for (int i = 0; i < CTabelas.ElegProj.data_table.size(); i++) {
			String letra =  (CTabelas.ElegProj.data_table.elementAt(i))[0];
			// The message label is the first character of the row's third column, while the field
			// name uses the first column.
			String letra2 = (CTabelas.ElegProj.data_table.elementAt(i))[2].substring(0,1);

			CHCampo_Opt opt  = (CHCampo_Opt) this.getByName(prefix +"_"+ letra);
			if (opt != null) {
				// Rows whose first component is hidden are skipped and never produce an error.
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
