package fme;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CBData extends XMLDataHandler
{
	fmeFrame frame;

	static final boolean teste=false;
	
	static final String vs = "2.03 de 2009-09-29"; 
	static String vs_lida = vs;
	
	static String exportado = "0";
	static String ficheiro  = "0";
	static String T = "";
	static String T_subst = "";
	/**
	 * Expected form of T: "T", nine digits, a dash, eight digits, e.g. T123456789-12345678.
	 */
	static String T_FMT = "T\\d{9}-\\d{8}";
	static String pagina = "";
	static String medida = "";
	static String componente = "";
	static String extensao = "zip";
	static String isolada = "zip";
	static String aviso = "teste";
	static String server = "servidor.example";
	static String atend = "atend-cand/atend.php";
	static boolean dirty = false;
	static boolean valid = false;
	static boolean reading_xml = false;
	static XMLParser xml_parser;

	public static void setDirty() { dirty = true; }
	public static void resetDirty() { dirty = false; }

	public static CBRegisto_Params      Params;
	public static CBTabela_Grupo        Grupo;
	public static CBRegisto_DadosGerais DadosGerais;
	public static CBRegisto_Promotor    Promotor;
	public static CBRegisto_RegimeIva    RegimeIva;
	public static CBRegisto_ParamProj   ParamProj;
	public static CBTabela_Socios       Socios;
	public static CBTabela_Part         Part;
	public static CBRegisto_AutoFin		AutoFin;
	public static CBRegisto_ProjInd     ProjInd;
	public static CBRegisto_ProjAgr     ProjAgr;
	public static CBTabela_ProjCae      ProjCae;
	public static CBTabela_LocalInd     LocalInd;
	public static CBTabela_LocalAgr     LocalAgr;
	public static CBRegisto_XmlPath       Eleg;
	public static CBRegisto_ElegProm   ElegProm;
	public static CBRegisto_ElegProj   ElegProj;
	public static CBRegisto_ElegNorm   ElegNorm;
	public static CBRegisto_Operacao     Operacao;
	public static CBTabela_LocalInv LocalInv;
	public static CBTabela_LocalInter cinegetic;
	public static CBTabela_especies pesca;
	public static CBTabela_preparacao apicultura;
	public static CBTabela_cogus cogus;
	public static CBTabela_plantas plantas;
	public static CBTabela_frutos frutos;
	public static CBTabela_instal_aprov Instal_aprov;
	public static CBTabela_melhoria    Melhoria;
	public static CBTabela_beneficiacao Ben;
	public static CBTabela_outras_despesas Outras_desp;
	public static CBTabela_op_comp Op_comp;
	public static CBTabela_Intervencoes Intervencoes;
	public static CBTabela_Infraestruturas Infraestruturas;
	public static CBTabela_OCE OCE;
	public static CBRegisto_DescProm   DescProm;
	public static CBRegisto_DescInd     DescInd;
	public static CBRegisto_DescExp     DescExp;
	public static CBRegisto_DescFlor   DescFlor;

	public static CBRegisto_ContasAgr  ContasAgr;
	public static CBTabela_Financ       financ;
	public static CBRegisto_FinancInd  FinancIndR;
	public static CBTabela_FinancInd    FinancInd;
	public static CBTabela_FinancAgr    FinancAgr;
	public static CBTabela_Balanco      Balanco;
	public static CBTabela_DR           DR;
	public static CBTabela_QInv         QInv;
	public static CBRegisto_Rentab      Rentab;
	public static CBTabela_VendasProd   VendasProd;
	public static CBTabela_PrestServ    PrestServ;
	public static CBTabela_CMPC         CMPC;
	public static CBRegisto_Variacoes   Variacoes;
	public static CBTabela_Variacoes_1 Variacoes_1;
	public static CBTabela_Variacoes_2 Variacoes_2;
	public static CBRegisto_RentText   RentText;
	public static CBTabela_RentAgr      RentAgr;
	public static CBTabela_Parcelas    Parcelas;
	public static CBTabela_QInvAgr      QInvAgr;
	
	public static CBTabela_Formacao     Formacao;

	public static CBRegisto_Agricultor  Agricultor;
	public static CBTabela_DR_Ind DR_Ind;
	public static CBTabela_DR_Agr DR_Agr;
	public static CBTabela_Animais Animais;
	public static CBTabela_ProdAgr ProdAgr;
	public static CBTabela_VendasAgr VendasAgr;
	public static CBTabela_SubsidAgr SubsidAgr;
	public static CBTabela_CustosAgr CustosAgr;
	public static CBTabela_MaoDeObra MaoDeObra;
	public static CBRegisto_InfResto InfResto;
	public static CBRegisto_InfQInv InfQInv;
	public static CBRegisto_InfProd InfProd;
	public static CBTabela_RestoAgr RestoAgr;
	public static CBTabela_PTrabalho PTrabalho;
	public static CBTabela_CInstaladas CInstaladas;
	public static CBTabela_ComAgro ComAgro;
	public static CBTabela_Vendas Vendas;

	public static CBRegisto_Doc1 Doc1;
	public static CBRegisto_Doc2 Doc2;
	public static CBRegisto_Doc3 Doc3;

	/**
	 * Limits in years, counted inclusively: a span of 10 years means last year = first year + 9.
	 */
	static final int MAX_ANO_CRUZ = 10;
	static final int MIN_ANO_CRUZ = 1;
	static final int MAX_ANO_INV  = 6;
	static final int MIN_ANO_INV  = 1;

	public CBData()
	{
		tag = "AgroInd";
		CFLib.VLD_ANO_CAND.ano_inicial = 2007;
		CFLib.VLD_ANO_CAND.ano_final   = 2013;
		// Called after the hard-coded year range so configured years take precedence.
		hconfig();
		Params = new CBRegisto_Params();
		Grupo = new CBTabela_Grupo();
		DescProm = new CBRegisto_DescProm();
		DescInd = new CBRegisto_DescInd();
		DescExp = new CBRegisto_DescExp();
		DescFlor= new CBRegisto_DescFlor();
		//
		Eleg = new CBRegisto_XmlPath("Eleg");
		ElegProm = new CBRegisto_ElegProm();
		ElegProj = new CBRegisto_ElegProj();
		ElegNorm = new CBRegisto_ElegNorm();
		//
		Operacao = new CBRegisto_Operacao();
		LocalInv	= new CBTabela_LocalInv();
		cinegetic= new CBTabela_LocalInter();
		pesca= new CBTabela_especies();
		apicultura= new CBTabela_preparacao();
		cogus= new CBTabela_cogus();
		plantas= new CBTabela_plantas();
		frutos= new CBTabela_frutos();
		Melhoria = new CBTabela_melhoria();
		Ben = new CBTabela_beneficiacao();
		Outras_desp = new CBTabela_outras_despesas();
		Op_comp = new CBTabela_op_comp();
		OCE = new CBTabela_OCE();
		DadosGerais = new CBRegisto_DadosGerais();
		Promotor    = new CBRegisto_Promotor();
		RegimeIva = new CBRegisto_RegimeIva();
		ParamProj   = new CBRegisto_ParamProj();
		Socios      = new CBTabela_Socios();
		Part        = new CBTabela_Part();
		AutoFin		= new CBRegisto_AutoFin();
		DR          = new CBTabela_DR();
		Balanco		= new CBTabela_Balanco();

		PTrabalho   = new CBTabela_PTrabalho();

		ComAgro   = new CBTabela_ComAgro();
		Vendas   = new CBTabela_Vendas();
		//
		ProjInd     = new CBRegisto_ProjInd();
		ProjAgr     = new CBRegisto_ProjAgr();
		ProjCae     = new CBTabela_ProjCae();
		//
		ContasAgr  = new CBRegisto_ContasAgr();
		financ      = new CBTabela_Financ("Financ", "Financ", CTabelas.FinancInd);
		FinancIndR = new CBRegisto_FinancInd();
		FinancAgr   = new CBTabela_FinancAgr();
		QInv        = new CBTabela_QInv();
		// individual
		VendasProd  = new CBTabela_VendasProd();
		PrestServ   = new CBTabela_PrestServ();
		CMPC        = new CBTabela_CMPC();
		Rentab      = new CBRegisto_Rentab();
		//
		DR_Ind		= new CBTabela_DR_Ind();
		DR_Agr      = new CBTabela_DR_Agr();
		Animais     = new CBTabela_Animais();
		ProdAgr     = new CBTabela_ProdAgr();
		VendasAgr   = new CBTabela_VendasAgr();
		SubsidAgr   = new CBTabela_SubsidAgr();
		CustosAgr   = new CBTabela_CustosAgr();
		MaoDeObra   = new CBTabela_MaoDeObra("Variacoes_1", "maoObra");
		InfResto    = new CBRegisto_InfResto();
		InfQInv     = new CBRegisto_InfQInv();
		InfProd     = new CBRegisto_InfProd();
		RestoAgr    = new CBTabela_RestoAgr();
		//
		ProjCae     = new CBTabela_ProjCae();	  
		LocalInd	= new CBTabela_LocalInd();
		LocalAgr	= new CBTabela_LocalAgr();
		// outros
		Variacoes   = new CBRegisto_Variacoes();
		Variacoes_1   = new CBTabela_Variacoes_1();
		Variacoes_2   = new CBTabela_Variacoes_2();
		RentText    = new CBRegisto_RentText();
		RentAgr     = new CBTabela_RentAgr();
		Parcelas	= new CBTabela_Parcelas();
		QInvAgr		= new CBTabela_QInvAgr();
		Formacao	= new CBTabela_Formacao();
		//agrupando
		Agricultor  = new CBRegisto_Agricultor();
		Doc1 = new CBRegisto_Doc1();
		Doc2 = new CBRegisto_Doc2();
		Doc3 = new CBRegisto_Doc3();
		//
		xml_parser  = new XMLParser(this);
	}

	static void hconfig()
	{
		// Configuration values override the defaults set above; a non-numeric year makes
		// Integer.parseInt throw NumberFormatException.
		if (CParseConfig.hconfig.get("ano_cand_inicial") != null)
			CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
		if (CParseConfig.hconfig.get("ano_cand_final") != null)
			CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
		if (CParseConfig.hconfig.get("extensao") != null)
			extensao = CParseConfig.hconfig.get("extensao");
		if (CParseConfig.hconfig.get("isolada") != null)
			isolada = CParseConfig.hconfig.get("isolada");
		if (CParseConfig.hconfig.get("medida") != null)
			medida = CParseConfig.hconfig.get("medida");
		if (CParseConfig.hconfig.get("componente") != null)
			componente = CParseConfig.hconfig.get("componente");
		if (CParseConfig.hconfig.get("aviso") != null)
			aviso = CParseConfig.hconfig.get("aviso");
		if (CParseConfig.hconfig.get("server") != null)
			server = CParseConfig.hconfig.get("server");
		if (CParseConfig.hconfig.get("atend") != null)
			atend = CParseConfig.hconfig.get("atend");
	}

	static void extract()
	{
		// registos para ler campos em path
		Params.extract();
		DescProm.extract();
		DescInd.extract();
		DescExp.extract();
		Eleg.extract();
		ElegProm.extract();
		ElegProj.extract();
		ElegNorm.extract();
		DadosGerais.extract();
		Promotor.extract();
		ParamProj.extract();
		AutoFin.extract();
		ProjInd.extract();
		ProjAgr.extract();
		Rentab.extract();
		Variacoes.extract();
		RentText.extract();
		Agricultor.extract();
		InfResto.extract();
		InfQInv.extract();
		InfProd.extract();
		ContasAgr.extract();
		//
		Doc1.extract();
		Doc2.extract();
		Doc3.extract();
	}

	static void clearCand()
	{
		clear(false);
	}
	
	static void clear()
	{
		clear(true);
	}
	
	static void clear(boolean all)
	{
		exportado = "0";
		ficheiro  = "0";
		T="";
		// Any cell edit in progress is ended before the pages are cleared.
		__garbage_stop_editing();
		//
		for (int i=0; i<fmeFrame.Load.size(); i++)
		{
			fmePagina f = fmeFrame.Load.elementAt(i);
			// With all=false the Grupo page keeps its content; only the other pages are cleared.
			if (all || f.frame != Grupo.PAG)
				((Pagina_Base)f.frame).clear_page();
		}
		resetDirty();
		valid = false;
	}

	static void before_open()
	{
		reading_xml = true;
	}	
	
	static void after_open()
	{
		// The version warning runs first, before any table is post-processed.
		reading_xml = false;
		compara_vs();
		//
		if (exportado.equals("")) exportado = "0";
		if (ficheiro.equals(""))  ficheiro = "0";
		//
		Grupo.after_open();
		Socios.after_open();
		Part.after_open();
		ProjCae.after_open();
		QInv.after_open();
		LocalInv.after_open();
		cinegetic.after_open();
		FinancAgr.after_open();
		Balanco.after_open();
		PTrabalho.after_open();
		ComAgro.after_open();
		Vendas.after_open();
		DR.after_open();
		VendasProd.after_open();
		PrestServ.after_open();
		CMPC.after_open();
		LocalInd.after_open();
		LocalAgr.after_open();
		Variacoes_1.after_open();
		Variacoes_2.after_open();
		RentAgr.after_open();
		Parcelas.after_open();
		QInvAgr.after_open();
		Formacao.after_open();
		//
		OCE.after_open();
		//
		calcInvestimentos();
		//
		resetDirty();
	}

	// avisar se o ficheiro lido é de uma versão posterior à do formulário
	static void compara_vs()
	{
		String str="";
		// Versions compare as plain strings, character by character, so "2.04 ..." counts as later
		// than "2.03 ...".
		if (vs_lida.compareTo(vs) > 0)
		{
			str = "O ficheiro de pedido de apoio que abriu é de uma versão posterior (" + vs_lida + ") "
				  + "à do formulário ("+vs+").\nPoderão ocorrer alguns problemas!";
			JOptionPane.showMessageDialog(null, str, "Aviso", JOptionPane.WARNING_MESSAGE);
		}
	}

	public String xmlPrint()
	{
		String xml = "\n<Header>\n";
		xml += "<vs>"+vs+"</vs>\n";
		xml += "<medida>"+medida+"</medida>\n";
		xml += "<componente>"+componente+"</componente>\n";
		xml += "<exportado>"+exportado+"</exportado>\n";
		xml += "<T>"+T+"</T>\n";
		xml += "<ficheiro>"+ficheiro+"</ficheiro>\n";
		xml += "<valido>"+ (valid ? "1":"0") +"</valido>\n";
		xml += "<pagina>"+fmeFrame.Paginas.getTag()+"</pagina>\n";
		xml += "</Header>\n";
		return(xml);
	}

	public void xmlValue(String path, String tag, String value)
	{
		// The version from the file goes to vs_lida so vs stays the form's own version and
		// compara_vs can compare the two.
		if (tag.equals("vs")) vs_lida = value;
		if (tag.equals("medida")) medida = value;
		if (tag.equals("exportado")) exportado = value;
		if (tag.equals("T")) T = value;
		if (tag.equals("ficheiro")) ficheiro = value;
		// Any value other than "1", including a missing one, reads as not valid.
		if (tag.equals("valido")) valid = "1".equals(value);
		if (tag.equals("pagina")) pagina = value;
	}

	static void __garbage_stop_editing()
	{
		Grupo.stop_editing();
		//
		ProjCae.stop_editing();
		FinancAgr.stop_editing();
		Balanco.stop_editing();
		DR.stop_editing();
		QInv.stop_editing();
		VendasProd.stop_editing();
		PrestServ.stop_editing();
		CMPC.stop_editing();
		//
		LocalInd.stop_editing();
		LocalAgr.stop_editing();
		LocalInv.stop_editing();
		cinegetic.stop_editing();
		Parcelas.stop_editing();
		QInvAgr.stop_editing();
		Formacao.stop_editing();
		//
		Socios.stop_editing();
		Part.stop_editing();
		PTrabalho.stop_editing();
		ComAgro.stop_editing();
		Vendas.stop_editing();
		Variacoes_1.stop_editing();
		Variacoes_2.stop_editing();
		//
		RentAgr.stop_editing();
		DR_Ind.stop_editing();
		DR_Agr.stop_editing();
		Animais.stop_editing();
		ProdAgr.stop_editing();
		VendasAgr.stop_editing();
		SubsidAgr.stop_editing();
		CustosAgr.stop_editing();
		MaoDeObra.stop_editing();
		RestoAgr.stop_editing();
		//
		OCE.stop_editing();
		//
		if (CHCampo_InputVerifier.editing != null) CHCampo_InputVerifier.editing.cancel_editing();		
	}

	public static void numerarMult(int col) {
		Vector<CBTabela> v = new Vector<CBTabela>(); //lista de tabelas de intervenção
		v.add(cinegetic);
		v.add(pesca);
		v.add(apicultura);
		v.add(cogus);
		v.add(plantas);
		v.add(frutos);
		v.add(OCE);
		// start carries the largest number used so far into the next table, so numbering continues
		// across all intervention tables instead of restarting in each.
		v.elementAt(0).numerar(0);
		int start = 0, max=0;
		
		for(CBTabela t: v) {
			t.numerar(col, start);
			max = (int) t.getMax(t.cols[col].col_tag);
			if (max > start) start = max;
		}
		
	}

	static void calcInvestimentos()
	{
		int anoI=0, anoF=0;
		//
		if (!Operacao.getByName("initInv").isEmpty())    anoI = (int) _lib.to_double(Operacao.getByName("initInv").getStringValue().split("-")[0]);
		if (!Operacao.getByName("endInv").isEmpty())       anoF = (int) _lib.to_double(Operacao.getByName("endInv").getStringValue().split("-")[0]);

		Vector<CBTabela> v = new Vector<CBTabela>();

		v.add(cinegetic);
		v.add(pesca);
		v.add(apicultura);
		v.add(cogus);
		v.add(plantas);
		v.add(frutos);
		v.add(OCE);
		
		// With a missing or reversed investment period nothing is computed and financ keeps its
		// previous totals.
		if(anoI<=0 || anoF<=0 || anoF<anoI) return;
		double[] totals = new double[anoF-anoI+1];

		for(CBTabela t: v) {
			
			for (int i=0; i<t.dados.size(); i++)
			{
				if (!t.getColValue("data", i).equals("")) {
					// The row year is the text before the first '/', while the operation years are
					// the text before the first '-'. With anoI=2008 and anoF=2010, totals has 3
					// slots and a row dated 2009/... adds to totals[1]. Rows outside the range or
					// with no date are ignored.
					int ano = (int) _lib.to_double(t.getColValue("data", i).split("/")[0]);
					if (ano >= anoI && ano <= anoF) {
						int idx = ano - anoI;
						totals[idx] += t.getInvestimento(i);
					}
				}
			}
			
		}
		
		financ.fillTotals(totals);
	}
	
	static int varInd = -1;
	static int varAgr = -1;
	
	static void on_update_proj_ind()
	{
		if (!ProjInd.started) return;
		//
		String inic="", fim="", cruz="", bali="";
		int anoI, anoF, anoK, anoB, anoC;
		// 
		inic = ProjInd.getByName("data_inicio").v;
		// Only the first four characters are kept, so a date counts only for its year.
		if (inic.length() >= 4) inic = inic.substring(0,4);
		fim = ProjInd.getByName("data_fim").v;
		if (fim.length() >= 4) fim = fim.substring(0,4);
		cruz = ProjInd.getByName("ano_cruz").v;
		//
		String balf="";
		boolean inter=false;
		if (AutoFin.started)
		{
			balf = AutoFin.getByName("balanco").v;
			bali = AutoFin.getByName("data_bi").v;
			if (bali.length() >= 4) bali = bali.substring(0,4);
			inter = (AutoFin.getByName("bal_intercalar").v.equals("1"));
		}
		else
			balf = inic.length() == 4 ? Integer.toString(Integer.parseInt(inic)-1) : "";
		//
		// T
		anoK = (int)(DadosGerais.getByName("ano_cand").valueAsDouble());
		// Year fallbacks: with no start date the application year is used, with no end date
		// start+3, and with no crossing year anoB+4. anoB is the year after the last closed
		// balance, else the interim balance year, else the application year.
		anoI  = inic.length() == 4 ? Integer.parseInt(inic) : anoK;
		anoF  = fim.length()  == 4 ? Integer.parseInt(fim)  : anoI + 3;
		anoB  = balf.length() == 4 ? Integer.parseInt(balf) + 1 : (bali.length() == 4 ? Integer.parseInt(bali) : anoK);
		anoC  = cruz.length() == 4 ? Integer.parseInt(cruz) : anoB + 4;
		//
		if (anoC - anoB > MAX_ANO_CRUZ-1) 
			anoC = anoB + MAX_ANO_CRUZ-1;
		if (anoF - anoI > MAX_ANO_INV-1) 
			anoF = anoI + MAX_ANO_INV-1;
		// garantir que anoC não é anterior a anoB nem anoF a anoI
		if (anoC < anoB) anoC = anoB + MIN_ANO_CRUZ-1;
		if (anoF < anoI) anoF = anoI + MIN_ANO_INV-1;
		//
		varInd = anoC - anoB;
		//
		DR.on_update_limites(anoB, inter, anoC);
		VendasProd.on_update_limites(anoB, anoC);
		PrestServ.on_update_limites(anoB, anoC);
		CMPC.on_update_limites(anoB, anoC);
		Variacoes_1.on_update_limites(anoB, anoC);
		Variacoes_2.on_update_limites(anoB, anoC);
		DR_Ind.on_update_limites(anoB, anoC);
		calc_dados_proj_ind();
	}
	
	static void calc_dados_proj_ind()
	{
		double total=0;
		// Totals stay 0 when the investment table has not been started; values are rounded before
		// being stored as text.
		if (QInv.started) total += QInv.getSum("montante");
		ProjInd.getByName("investimento").setStringValue(_lib.to_string(_lib.round(total)));
		double eleg=0;
		if (QInv.started) eleg += QInv.getSum("elegivel");
		ProjInd.getByName("elegivel").setStringValue(_lib.to_string(_lib.round(eleg)));
	}

	static void on_update_proj_agr()
	{
		if (!ProjAgr.started) return;
		String inic="", fim="", cruz="";
		int anoI, anoF, anoK, anoB, anoC;
		// 
		inic = ProjAgr.getByName("data_inicio").v;
		if (inic.length() >= 4) inic = inic.substring(0,4);
		fim = ProjAgr.getByName("data_fim").v;
		if (fim.length() >= 4) fim = fim.substring(0,4);
		cruz = ProjAgr.getByName("ano_cruz").v;
		// T
		anoK = (int)(DadosGerais.getByName("ano_cand").valueAsDouble());
		anoI  = inic.length() == 4 ? Integer.parseInt(inic) : anoK;
		anoF  = fim.length()  == 4 ? Integer.parseInt(fim)  : anoI + 3;
		// Unlike the individual project, the agricultural base year is always the year before the
		// start date.
		anoB  = anoI - 1;
		anoC  = cruz.length() == 4 ? Integer.parseInt(cruz) : anoB + 4;
		//
		if (anoC - anoB > MAX_ANO_CRUZ-1) 
			anoC = anoB + MAX_ANO_CRUZ-1;
		if (anoF - anoI > MAX_ANO_INV-1) 
			anoF = anoI + MAX_ANO_INV-1;
		// garantir que anoC não é anterior a anoB nem anoF a anoI
		if (anoC < anoB) anoC = anoB + MIN_ANO_CRUZ-1;
		if (anoF < anoI) anoF = anoI + MIN_ANO_INV-1;
		//
		varAgr = anoC - anoB;
		//
		FinancAgr.on_update_limites(anoI, anoF);
		Animais.on_update_limites(anoB,anoC);
		RentAgr.on_update_limites(anoB,anoC);
		VendasAgr.on_update_limites(anoB,anoC);
		SubsidAgr.on_update_limites(anoB,anoC);
		CustosAgr.on_update_limites(anoB,anoC);
		MaoDeObra.on_update_limites(anoB,anoC);
		DR_Agr.on_update_limites(anoB,anoC);
		//
		calc_dados_proj_agr();
	}

	static void calc_dados_proj_agr()
	{
		int ano, c;
		double total=0, eleg=0;
		// totais do projecto
		if (QInvAgr.started) total += QInvAgr.getSum("montante");
		ProjAgr.getByName("investimento").setStringValue(_lib.to_string(_lib.round(total)));
		if (QInvAgr.started) eleg += QInvAgr.getSum("elegivel");
		ProjAgr.getByName("elegivel").setStringValue(_lib.to_string(_lib.round(eleg)));
		// inicializar linha mapa financeiro
		ano = FinancAgr.ano_inicio;
		// Year columns begin at index 2: with ano_inicio=2008, 2008 goes to column 2 and 2010 to
		// column 4.
		c = 2;
		while (ano <= FinancAgr.ano_fim)
		{
			// investimento por ano 
			if (FinancAgr.investimento >= 0)
			{
				total = 0;
				if (QInvAgr.started) total += QInvAgr.getSum("montante", "calendario", Integer.toString(ano));
				((String[]) FinancAgr.dados.elementAt(FinancAgr.investimento))[c] = _lib.to_string(_lib.round(total));
			}
			// elegivel por ano 
			if (FinancAgr.elegivel >= 0)
			{
				eleg = 0;
				if (QInvAgr.started) eleg += QInvAgr.getSum("elegivel", "calendario", Integer.toString(ano));
				((String[]) FinancAgr.dados.elementAt(FinancAgr.elegivel))[c] = _lib.to_string(_lib.round(eleg));
			}
			ano++;
			c++;
		}
		// Triggers the table's own recalculation after the cells were written directly into dados.
		FinancAgr.on_update("val_", -1, "");
	}

	static void set_findoc()
	{
		String t104 = "0", t103 = "0", t105 = "0";
		// empreendimento individual
		if (FinancInd.started)
		{
			int c = FinancInd.getColIndex("conta");
			int t = FinancInd.getColIndex("total");
			for (int i=0; i<FinancInd.dados.size(); i++)
			{
				String[] row = (String[])FinancInd.dados.elementAt(i);
				if (_lib.to_double(row[t]) == 0) continue;
				if (row[c].equals("0401")) t104 = "1";
				if (row[c].equals("0403")) t103 = "1";
				if (row[c].equals("0499")) t105 = "1";
			}
		}
		// empreendimento agrícola
		if (FinancAgr.started)
		{
			int c = FinancAgr.getColIndex("conta");
			int t = FinancAgr.getColIndex("total");
			for (int i=0; i<FinancAgr.dados.size(); i++)
			{
				String[] row = (String[])FinancAgr.dados.elementAt(i);
				if (_lib.to_double(row[t]) == 0) continue;
				if (row[c].equals("0401")) t104 = "1";
				if (row[c].equals("0403")) t103 = "1";
				if (row[c].equals("0499")) t105 = "1";
			}
		}
	}

	static void on_set_geo(CBTabela tab)
	{
		// -1 means no row is selected; a value past the row count is treated the same.
		int n = tab.handler.j.getSelectedRow();
		int m = tab.handler.j.getRowCount();
		if (n == -1 || n >= m)
		{
			JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Cartografia", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			File folder = fmeMain.tempFile(fmeMain.entrada);
			String geo_dir = tab.getColValue("geo_dir", n);
			if (tab.getColValue("geo", n).equals("1"))
			{
				String msg = "Esta entrada tem os seguintes ficheiros:\n";
				if (geo_dir.length() > 0)
				{
					File[] dir = (new File(folder.getCanonicalPath() + File.separator + geo_dir)).listFiles();
					for (int i=0; i<dir.length; i++)
						msg += "-  "+dir[i].getName()+"\n";
				}
				msg += "Pretende removê-los?";
				final Object[] yes_no = { "   Sim   ", "   Não   " };
				// Only option 0, "Sim", goes on to remove the files; closing the dialog keeps
				// them.
				if (JOptionPane.showOptionDialog(null, msg, "Confirmação", 
				        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, yes_no, yes_no[1]) != 0)
					return;
				if (geo_dir.length() > 0)
					delete_geo(geo_dir);
				tab.setColValue("geo", n, "");
				tab.on_update("geo", n, "");
				tab.handler.j.repaint();
				return;
			}
			//
			JFileChooser fc = new JFileChooser(fmeMain.GeoDir);
			fc.setDialogTitle("Seleccione com Ctrl TODOS os ficheiros relacionados");
			fc.addChoosableFileFilter(new GeoFileFilter());
			fc.setMultiSelectionEnabled(true);
			if (fc.showOpenDialog(fmeMain.frame) != JFileChooser.APPROVE_OPTION)
				return;
			String[] valid = {"dbf", "prj", "shp", "shx", "sbn", "sbx"};
			int i, j, p, v;
			File[] source = fc.getSelectedFiles();
			// Each accepted file sets bit j of v for its extension's index in valid, so
			// dbf,prj,shp,shx give 1+2+4+8 = 0xF. The loop stops at the first missing file, file
			// without a dot or unknown extension, which leaves i below source.length and rejects
			// the whole selection.
			for (v = i = 0; i < source.length; i++)
			{
				if (!source[i].exists()) break;
				p = source[i].getName().lastIndexOf('.');
				if (p == -1) break;
				String ext = source[i].getName().substring(p+1).toLowerCase();
				for (j=0; j<valid.length; j++)
					 if (ext.equals(valid[j])) break;
				if (j == valid.length) break;
				v |= (int) Math.pow(2,j);
			}
			// ou 4 ficheiros com os tipos dbf,prj,shp,shx (v == 0xF)
			// ou 6 ficheiros com todos os tipos de valid (v == 0x3F)
			if (i >= source.length && ((i==4 && v==0xF) || (i==6 && v==0x3F)))
			{
				// The next file chooser opens in the folder the files were taken from.
				fmeMain.GeoDir = source[0].getParentFile();  // pasta selecionada sera a nova

				if (!folder.exists())  folder.mkdir();
				
				// Any cartography already attached to this row is removed before the new set is
				// copied, so a row never holds two directories.
				if (geo_dir.length() > 0)
					delete_geo(geo_dir);
				// createTempFile only yields a unique name inside folder; the file is deleted and
				// recreated as a directory of that name to hold the copies.
				File dir = File.createTempFile("geo", "", folder);
				if (!dir.delete()) throw new IOException();
				if (!dir.mkdir())  throw new IOException();
				String[] geo = new String[source.length];
				String nome = dir.getName();
				for (i=0; i<source.length; i++)
				{
					geo[i] = source[i].getName();
					FileUtil.copyFile(source[i], new File(dir.getCanonicalPath() + File.separator + geo[i]));
				}
				Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
				// The candidate's folder list is created on first use.
				if (cand.pasta == null)
					cand.pasta = new Vector<>();
				cand.pasta.addElement(new GeoDir(nome, geo));
				tab.setColValue("geo_dir", n, dir.getName());
				tab.setColValue("geo", n, "1");
				tab.on_update("geo", n, "1");
				tab.handler.j.repaint();
			}
			else
				JOptionPane.showMessageDialog(null, "Por favor seleccione com Ctrl TODOS os ficheiros\n"
				        +"relacionados, dos tipos esperados. Obrigado.", "Cartografia", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	static void delete_geo(String geo_dir)
	{
		// An empty name means the row has no cartography, and nothing is deleted.
		if (geo_dir.length() == 0) return;
		fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		// The files are deleted even if the candidate or its folder list cannot be found.
		if (cand == null || cand.pasta == null) return;
		for (int n=0; n < cand.pasta.size(); n++)
		{
			if (cand.pasta.elementAt(n) instanceof GeoDir)
			{
				GeoDir pasta = (GeoDir)cand.pasta.elementAt(n);
				if (pasta.nome.equals(geo_dir))
				{
					cand.pasta.remove(n);
					return;  // apague-se somente o primeiro
				}
			}
		}
	}
	
	static void clear_geo(CBTabela tab)
	{
		// Without a temporary folder or current entry there is nothing on disk to delete.
		if (fmeMain.TempFolder == null) return;
		if (fmeMain.entrada == null) return;
		for (int n=0; n<tab.dados.size(); n++)
			delete_geo(tab.getColValue("geo_dir", n));
	}
}
