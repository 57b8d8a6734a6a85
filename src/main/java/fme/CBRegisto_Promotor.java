/*
 * Builds the promoter identification record on the IdPromotor page. The constructor binds each
 * page control to a named field. on_update reacts to edits by deriving dependent fields and
 * setting flags in CBData.Doc1. on_xml exports coded values through lookup tables, and three
 * validators report required fields that are empty. If the page is missing, the record stays
 * unstarted with no fields. Every handler and validator finds fields with getByName using the
 * names registered in the constructor, so renaming a field means changing each string that refers
 * to it.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {

	@Override
	public String getPagina() {
		return("IdPromotor");
	}

	Frame_IdPromotor PAG=null;

	/**
	 * The page lookup must succeed first, because every field wraps one of its controls; started
	 * is set only after the null check, and fields are added to Campos in the order shown.
	 */
	CBRegisto_Promotor() {
		tag="Promotor";
		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG==null) 
			return;
		started=true;
		String[] opt2={"1","0"};
		CHCampo_Opt pessoa_sc;
		pessoa_sc=new CHCampo_Opt("pessoa_sc",opt2,this);
		pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
		pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
		pessoa_sc.dummy=PAG.jCheckBox_PessoaClear;
		Campos.add(pessoa_sc);

		pessoa_sc=new CHCampo_Opt("xp",opt2,this);
		pessoa_sc.addComponent(PAG.getJCheckBox_sim());
		pessoa_sc.addComponent(PAG.getJCheckBox_nao());
		pessoa_sc.dummy=PAG.jCheckBox_snClear;
		Campos.add(pessoa_sc);
		pessoa_sc=new CHCampo_Opt("xp1",opt2,this);
		pessoa_sc.addComponent(PAG.getJCheckBox_sim1());
		pessoa_sc.addComponent(PAG.getJCheckBox_nao1());
		pessoa_sc.dummy=PAG.jCheckBox_snClear1;
		Campos.add(pessoa_sc);
		
		Campos.add(new CHCampo_Text("nif",PAG.getJTextField_NIF(),CFLib.VLD_NIF,this));
		Campos.add(new CHCampo_Text("nome",PAG.getJTextField_Nome(),null,this));
		Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(),null));
		Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(),null));
		Campos.add(new CHCampo_Text("cod_postal",PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("loc_postal",PAG.getJTextField_LocPostal(),null));

		Campos.add(new CHCampo_Combo("concelho","ConcelhosF1",PAG.getJComboBox_Concelho(),this));
		Campos.add(new CHCampo_Combo("distrito","Distritos",PAG.getJComboBox_Distrito(),this));
		Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(),null));
		Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(),null));
		Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(),null));
		Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(),null));
		Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(),null));
		Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(),null));
		Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(),null));

		Campos.add(new CHCampo_Combo("beneficiario","Beneficiario",PAG.getJComboBox_Beneficiario(),this));
		Campos.add(new CHCampo_Combo("estado_civil", "estadocivil",PAG.getJComboBox_estadocivil(),this));
		Campos.add(new CHCampo_Combo("entidade", "Entidade", PAG.getJComboBox_entidade(),this));
		
		Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(),null));
		Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(),null));
		Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespMovel(),null,this));
		Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this));


		CHCampo_Opt tc=new CHCampo_Opt("tem_cons",opt2,this);
		tc.addComponent(PAG.getJCheckBox_Consult_Sim());
		tc.addComponent(PAG.getJCheckBox_Consult_Nao());
		tc.dummy=PAG.jCheckBox_ConsultClear;
		Campos.add(tc);

		Campos.add(new CHCampo_Text("consultor_nif",PAG.getJTextField_ConsNIF(),CFLib.VLD_NIF));
		Campos.add(new CHCampo_Text("consultor_nome",PAG.getJTextField_ConsNome(),null));
		Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(),null));
		Campos.add(new CHCampo_Text("consultor_cod_postal",PAG.getJTextField_ConsCodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("consultor_loc_postal",PAG.getJTextField_ConsLocPostal(),null));
		Campos.add(new CHCampo_Text("consultor_contacto",PAG.getJTextField_ConsContacto(), null));
		Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(),null));
		Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(),null));
		Campos.add(new CHCampo_Text("tecnico_habilitacoes",PAG.getJTextField_HabTecnico(),null));

		String[] opt1={"1"};
		Campos.add(new CHCampo_Text("dataConst", PAG.getJTextField_dataconst(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("dataInit", PAG.getJTextField_dataactividade(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("dataInitCont", PAG.getJTextField_datacontabilidade(),CFLib.VLD_DATA));
		CHCampo_Opt cont=new CHCampo_Opt("cont",opt2,this);
		cont.addComponent(PAG.getJCheckBox_cont());
		cont.addComponent(PAG.getJCheckBox_cont1());
		cont.dummy=PAG.jCheckBox_invClear;
		Campos.add(cont);
	}

	@Override
	void on_update(String tag) {
		if (tag.equals("pessoa_sc")) {
			String pessoa_sc=getByName(tag).v;
			// Doc1 is written only once its record is started. The flag is "1" only when pessoa_sc
			// is "1", so an empty or cleared choice gives "0".
			if (CBData.Doc1.started ) 
				CBData.Doc1.getByName("doc_1001").setStringValue((pessoa_sc.equals("1")?"1":"0"));

		}
		if (tag.equals("concelho")) {
			String concelho=getByName("concelho").getStringValue();
			// An empty concelho clears the four NUTS fields but leaves distrito as it is.
			if (concelho.length()>0) {
				// The NUTS II and III codes come from columns 5 and 2 of the Concelhos row whose
				// column 0 matches the code, and their descriptions come from the NUTS tables.
				String nuts_ii=CTabelas.Concelhos.lookup(0, concelho,5);
				String nuts_iii=CTabelas.Concelhos.lookup(0, concelho,2);
				// Distrito is the first two characters of the concelho code, so "1106" gives "11";
				// a code shorter than two characters would make substring throw.
				getByName("distrito").setStringValue(concelho.substring(0,2));
				getByName("nuts_ii").setStringValue(nuts_ii);
				getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
				getByName("nuts_iii").setStringValue(nuts_iii);
				getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
			}
			else {
				getByName("nuts_iii_d").setStringValue("");
				getByName("nuts_iii").setStringValue("");
				getByName("nuts_ii_d").setStringValue("");
				getByName("nuts_ii").setStringValue("");
			}
		}

		if (tag.equals("distrito")) {
			String distrito=getByName("distrito").getStringValue();
			String concelho=getByName("concelho").getStringValue();
			// With no distrito, the full concelho list is restored. With a distrito, the list is
			// filtered on column 3 only when the current concelho is empty or its prefix differs,
			// so a distrito just derived from the chosen concelho leaves the list as it is.
			if (distrito.length()==0) {
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
			}
			else if (concelho.length()==0||!distrito.equals(concelho.substring(0,2))) {
				CTabelas.ConcelhosF1.set_filter(3, distrito);
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
			}
		}
		
		
		// doc_1093 becomes "1" when either xp or xp1 is "1", and "0" otherwise. Only the next
		// statement belongs to this if; the two checks below test the tag themselves.
		if (tag.equals("xp")||tag.equals("xp1"))
			CBData.Doc1.getByName("doc_1093").setStringValue((getByName("xp").getStringValue().equals("1")||getByName("xp1").getStringValue().equals("1")?"1":"0"));
			// Choosing "1" in one group sets the other to "0", so after this handler at most one
			// of the pair holds "1".
			if (tag.equals("xp")) 
				if (getByName("xp").getStringValue().equals("1"))
					getByName("xp1").setStringValue("0");
			if (tag.equals("xp1")) 
				if (getByName("xp1").getStringValue().equals("1"))
					getByName("xp").setStringValue("0");

 		if (tag.equals("beneficiario")) {
			// Estado civil applies only to beneficiario "09": for any other code it is cleared and
			// its combo disabled.
			if (!getByName(tag).getStringValue().equals("09")) 
				getByName("estado_civil").clear();
			PAG.getJComboBox_estadocivil().setEnabled(getByName(tag).getStringValue().equals("09"));

			String Tipo=CTabelas.Beneficiario.lookup(0, getByName(tag).v, 2);
			// All seven Doc1 flags are reset before the chosen code sets its own, so a change
			// never leaves flags from the previous code. "06" sets 1071 and 1219, "01" sets 1081
			// and 1082, "02" sets 1221 and 1222, "04" sets only 1091, and any other code leaves
			// all seven at "0".
			CBData.Doc1.getByName("doc_1071").setStringValue("0");
			CBData.Doc1.getByName("doc_1219").setStringValue("0");
			CBData.Doc1.getByName("doc_1081").setStringValue("0");
			CBData.Doc1.getByName("doc_1082").setStringValue("0");
			CBData.Doc1.getByName("doc_1221").setStringValue("0");
			CBData.Doc1.getByName("doc_1222").setStringValue("0");
			CBData.Doc1.getByName("doc_1091").setStringValue("0");
			if (getByName(tag).v.equals("06"))  {
				CBData.Doc1.getByName("doc_1071").setStringValue("1");
				CBData.Doc1.getByName("doc_1219").setStringValue("1");
			}
			if (getByName(tag).v.equals("01")) {
				CBData.Doc1.getByName("doc_1081").setStringValue("1");
				CBData.Doc1.getByName("doc_1082").setStringValue("1");
			}
			if (getByName(tag).v.equals("02"))  {
				CBData.Doc1.getByName("doc_1221").setStringValue("1");
				CBData.Doc1.getByName("doc_1222").setStringValue("1");
			}
			if (getByName(tag).v.equals("04")) 
				CBData.Doc1.getByName("doc_1091").setStringValue("1");
			
			
			// When the beneficiario row has a non-empty column 2, the person type is forced from
			// the code: "09" ticks Singular and stores "0", while any other code ticks Colectiva
			// and stores "1". The call to on_update("pessoa_sc") then copies that value into
			// doc_1001, so "09" ends with doc_1001 at "0".
			if (!Tipo.equals("")) {
				
				String selected=getByName(tag).v;
				if (selected.equals("09")) {
					PAG.getJCheckBox_Singular().setSelected(true);
					PAG.getJCheckBox_Colectiva().setSelected(false);
					getByName("pessoa_sc").setStringValue("0");
				}
				else {
					PAG.getJCheckBox_Singular().setSelected(false);
					PAG.getJCheckBox_Colectiva().setSelected(true);
					getByName("pessoa_sc").setStringValue("1");
				}
				on_update("pessoa_sc");
			}
		}
				
		if (tag.equals("nome")) {
			// Does nothing until CBData.Grupo is started. The name is appended to the page label
			// of every loaded frame that has one, so "ABC" gives the base text plus "   [ ABC ]";
			// an empty name resets each label to its base text.
			if (CBData.Grupo.started==false) return;
			String nome=getByName("nome").v;
			if (nome.length()>0)
				nome="   [ "+nome+" ]";
			for (int i=0;i<fmeFrame.Load.size();i++) { 
				DefaultFrame df=(DefaultFrame)fmeFrame.Load.elementAt(i).frame;
				if (df.jLabel_PAG!=null) {
					df.jLabel_PAG.setText(df.get_text()+nome);
				}
			}
		}
	}
	
	@Override
	String on_xml(String tag) {
		if(tag.equals("concelho"))
			return(on_xml_d(tag,CTabelas.Concelhos));
		else if (tag.equals("distrito"))
			return(on_xml_d(tag, CTabelas.Distritos));
		else if (tag.equals("beneficiario"))
			return(on_xml_d(tag, CTabelas.Beneficiario));
		else if (tag.equals("entidade"))
			return(on_xml_d(tag, CTabelas.Entidade));
		else if (tag.equals("estado_civil"))
			return(on_xml_d(tag, CTabelas.estadocivil));
		return("");
	}

	/**
	 * A null err_list starts a new group with this section's title; a given group is appended to,
	 * so one list can collect several sections. All three validators here run extract() before
	 * their checks.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null)
			err_list=new CHValid_Grp(this,"Identificação do Promotor");
		extract();

		if (getByName("nif").isEmpty())
			err_list.add_msg(new CHValid_Msg("nif","Nº de Identificação Fiscal - %o"));
		if (getByName("nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("nome","Nome ou Designação Social - %o"));
		if (getByName("morada").isEmpty())
			err_list.add_msg(new CHValid_Msg("morada","Morada (Sede Social) - %o"));
		if (getByName("localidade").isEmpty())
			err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
		if (getByName("cod_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - %o"));
		if (getByName("loc_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("loc_postal","Código Postal (localidade) - %o"));
		if (getByName("distrito").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
		if (getByName("concelho").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
		if (getByName("telefone").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
		if (getByName("email").isEmpty())
			err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
		if (getByName("beneficiario").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("beneficiario", "Beneficiário (tipo) - %o"));
		// Estado civil is required only for beneficiario "09", matching the handler that disables
		// its combo for every other code.
		if (getByName("beneficiario").getStringValue().equals("09")) 				
			if (getByName("estado_civil").isEmpty())
				err_list.add_msg(new CHValid_Msg("estado_civil", "Estado civil - %o"));
		// An empty xp adds a message of kind 'W' with fixed text instead of the %o form; xp1 is
		// not checked.
		if (getByName("xp").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("xp", 'W', "Experiência na(s) actividades da operação... - não preenchido"));
				
		if (getByName("cont").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("cont", "Trata-se de um investimento em... - %o"));
		// When cont is "1", either of the two dates is enough, and the message is attached to
		// dataConst.
		if (getByName("cont").getStringValue().equals("1")) 				
			if (getByName("dataConst").isEmpty() && getByName("dataInit").isEmpty())
				err_list.add_msg(new CHValid_Msg("dataConst", "Data Constituição ou Data de Inicio de Actividade - %o"));
		return(err_list);
	}
	
	
	
	CHValid_Grp validar2(CHValid_Grp err_list) {
		if (err_list==null)
			err_list=new CHValid_Grp(this,"Entidade Consultora");
		extract();
				
		// tem_cons "1" requires every consultant and technician field, and "0" requires none. Any
		// other value, such as empty, adds a single message asking the question.
		if (getByName("tem_cons").v.equals("1")) {
			if (getByName("consultor_nif").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_nif","Nº de Identificação Social do Consultor - %o"));
			if (getByName("consultor_nome").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_nome","Nome ou Designação Social do Consultor - %o"));
			if (getByName("consultor_morada").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_morada","Morada (Sede Social) do Consultor - %o"));
			if (getByName("consultor_cod_postal").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_cod_postal","Código Postal do Consultor - %o"));
			if (getByName("consultor_loc_postal").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_loc_postal","Código Postal (localidade) do Consultor - %o"));
			if (getByName("consultor_contacto").isEmpty()) 
				err_list.add_msg(new CHValid_Msg("consultor_contacto", "Contacto do Consultor - %o"));
			if (getByName("consultor_telefone").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_telefone","Telefone do Consultor - %o"));
			if (getByName("consultor_email").isEmpty())
				err_list.add_msg(new CHValid_Msg("consultor_email","E-mail do Consultor - %o"));
			if (getByName("tecnico_nome").isEmpty())
				err_list.add_msg(new CHValid_Msg("tecnico_nome","Nome do técnico responsável - %o"));
			if (getByName("tecnico_habilitacoes").isEmpty())
					err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes","Habilitações do responsável - %o"));
		}
		else if (!getByName("tem_cons").v.equals("0")) 
			err_list.add_msg(new CHValid_Msg("consultor", "O pedido de apoio foi elaborado por uma entidade consultora? - %o"));
		return(err_list);
	}

	CHValid_Grp validar3(CHValid_Grp err_list) {
		if (err_list==null)
			err_list=new CHValid_Grp(this,"Responsável pela Operação");
		extract();
		if (getByName("resp_nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_nome","Nome do responsável - %o"));
		if (getByName("resp_funcao").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_funcao","Função do responsável - %o"));
		if (getByName("resp_telefone").isEmpty())
				err_list.add_msg(new CHValid_Msg("resp_telefone","Telefone do responsável - %o"));
		if (getByName("resp_email").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_email","E-mail do responsável - %o"));

		return(err_list);
	}
	
}
