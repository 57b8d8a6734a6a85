package fme;

/**
 * Binds fields from four pages: objectives, justification, extra information and financing. Fields
 * are built only if all four pages exist.
 */
class CBRegisto_DescInd extends CBRegisto {
	Frame_Texto1B_5 P1 = null;
	
	CBRegisto_DescInd() {
		this.tag = "DescInd";
		
		// página 'txt_proj_objectivos'
		// ---------------------------------------------------------------------
		P1 = (Frame_Texto1B_5)
					fmeFrame.Paginas.getPage("txt_proj_objectivos");
			// Any missing page returns early, before started is set and with no fields added.
			if (P1 == null) 
				return;
		
		// página 'txt_proj_fundamentacao'
		// ---------------------------------------------------------------------
		Frame_Texto1B_2 pageFundamentacao = 
			(Frame_Texto1B_2)
				fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
		if (pageFundamentacao == null) 
			return;
		
		// página 'txt_infcomp'
		// ---------------------------------------------------------------------
		Frame_Texto1B_1 pageInfComp = (Frame_Texto1B_1) 
			fmeFrame.Paginas.getPage("txt_infcomp");
		if (pageInfComp == null) 
			return;

		// página 'Financ'
		// ---------------------------------------------------------------------
		Frame_Financ pageFinanc = (Frame_Financ)
			fmeFrame.Paginas.getPage("Financ");
		if (pageFinanc == null) 
			return;

		started = true;
		
		// Option values are listed in the same order as the checkboxes added below: "1" with Sim,
		// "0" with Nao.
		String options[] = {"1", "0"};
		CHCampo_Opt campoOpt = new CHCampo_Opt("p4", options, this);
		campoOpt.addComponent(P1.getJCheckBox_Consult_Sim());
		campoOpt.addComponent(P1.getJCheckBox_Consult_Nao());
		campoOpt.dummy = P1.jCheckBox_ConsultClear;
		Campos.add(campoOpt);

		Campos.add(new CHCampo_TextArea("txt_proj_objectivos",  
				P1.getJTextArea_Txt(), this));

		Campos.add(new CHCampo_TextArea("txt_proj_fundamentacao",  
				pageFundamentacao.getJTextArea_Txt(), this));

		Campos.add(new CHCampo_TextArea("txt_infcomp",  
				pageInfComp.getJTextArea_Txt(), this));
		
		// This field is named "fund", not after its page tag "Financ". clear() and validar() look
		// it up by that name.
		Campos.add(new CHCampo_TextArea("fund",  
				pageFinanc.getJTextArea_Fundam1(), this));
	}

	/**
	 * Clears only the field on the currently shown page, leaving the others untouched. A null page
	 * tag clears nothing.
	 */
	void clear() { 
		if (fmeFrame.Paginas.getTag() != null) {
			if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos")) 
				getByName("txt_proj_objectivos").clear();
			
			if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_fundamentacao")) 
				getByName("txt_proj_fundamentacao").clear();
			
			if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_infcomp")) 
				getByName("txt_infcomp").clear();
			
			if (fmeFrame.Paginas.getTag().equalsIgnoreCase("Financ")) 
				getByName("fund").clear();
		}
	}
	
	/**
	 * Each check runs only when its page is the one shown, so one call validates at most one page.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		// validação CHValid_Grp para CBRegisto_DescInd
		// Frame_Texto1B_5 (pagina de tag "txt_proj_objectivos")
		// Frame_Texto1B_2 (pagina de tag "txt_proj_fundamentacao")
		// Frame_Texto1B_1 (pagina de tag "txt_infcomp")

		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização da Operação");

		// Pag. do projecto Txt (validar o src do Frame_Texto1B_5)
		// só valido este elemento se esta for a página activa (e conforme as regras)

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos")) {
			if (getByName("txt_proj_objectivos").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("txt_proj_objectivos", "Descrição e Objectivos - %o"));
			}
			// a pergunta 'p4' só é exigida se 'cin' estiver preenchido
			if (CBData.Operacao.getByName("cin").v.equals("1") || CBData.Operacao.getByName("cin").v.equals("0")) {
				if (getByName("p4").isEmpty()) 
					err_list.add_msg(new CHValid_Msg("op", "A operação incide em áreas que contenham refúgios de caça ou outras formas... - %o"));
			}
		}
		
		// Pag. do projecto Txt (validar o src do Frame_Texto1B_2)
		// só valido este elemento se esta for a página activa (e conforme as regras)
		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_fundamentacao")) { 
			if (getByName("txt_proj_fundamentacao").isEmpty())
				err_list.add_msg(new CHValid_Msg("txt_proj_fundamentacao", "Fundamentação e adequação dos investimentos propostos aos instrumentos de planeamento e gestão existentes - %o"));
		}
		
		// Pag. projecto Txt (validar o src do Frame_Texto1B_1)
		// só valido este elemento se esta for a página activa (e conforme as regras)
		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_infcomp")) {
			if (getByName("txt_infcomp").isEmpty())
				err_list.add_msg(new CHValid_Msg("txt_infcomp", "Informação complementar - %o"));
		}
		
		// Pag. projecto programação financeira (validar o src do Frame_Financ)
		// só valido este elemento se esta for a página activa (e conforme as regras) 
		// e se a operação for uma evolução
		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("Financ")) {	
			// The financing justification is required only for an evolution operation, and only
			// while the Financ page is shown.
			if (getByName("fund").isEmpty() && CBData.Operacao.isEvolucao()) 
				err_list.add_msg(new CHValid_Msg("fund", "Fundamentação das Fontes de Financiamento - %o"));
		}
		
		return err_list;
	}

	/**
	 * Runs only on the txt_proj_introducao page. Any of p1, p2 or p3 equal to "1" adds a message.
	 * Each one left as "" adds its own unanswered message.
	 */
	CHValid_Grp validar2(CHValid_Grp err_list) {
		// validação CHValid_Grp para CBRegisto_DescInd
		// pagina de tag "txt_proj_introducao"

		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização da Operação");
		
		// só valido este elemento se esta for a página activa (e conforme as regras)
		
		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao")) {
			// primeiro verificamos se alguma (p1, p2 ou p3) está no estado sim.
			if (getByName("p1").v.equalsIgnoreCase("1") || 
			    getByName("p2").v.equalsIgnoreCase("1") || 
			    getByName("p3").v.equalsIgnoreCase("1"))
			    err_list.add_msg(new CHValid_Msg("txt_proj_introducao", "Introdução de novos produtos - %o"));
			
			// 3 ifs para verificar qual é que está no estado de "por validar" 
			if (getByName("p1").v.equalsIgnoreCase(""))
			    err_list.add_msg(new CHValid_Msg("p1", "O projecto prevê a introdução de novos produtos - %o"));
		
			if (getByName("p2").v.equalsIgnoreCase(""))
				err_list.add_msg(new CHValid_Msg("p2", "O projecto prevê a introdução de novos processos - %o"));

			if (getByName("p3").v.equalsIgnoreCase(""))
				err_list.add_msg(new CHValid_Msg("p3", "O projecto prevê a introdução de novas tecnologias - %o"));
		}

		return err_list;
	}

}
