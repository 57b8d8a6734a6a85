/*
 * Keeps the whole form's data in static records and tables that the constructor creates once,
 * together with an XML parser bound to this handler. Loading a file is wrapped by before_open and
 * after_open: the parser fills the fields and header values through xmlValue, then after_open
 * restores the "0" defaults, post-processes each table, recomputes the OCE total and the yearly
 * investment totals passed to financ, and clears the dirty flag. xmlPrint writes the header block,
 * and clear resets the header values and every page. on_set_geo and the geo helpers attach sets of
 * map files to table rows by copying them into a temporary folder and recording them on the
 * current Candidat.
 */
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
	
	/**
	 * vs is written into every saved header, while vs_lida starts equal to it and is replaced by
	 * the value read from a file, so compara_vs compares the two.
	 */
	static final String vs = "2.03 de 2009-09-29"; 
	static String vs_lida = vs;
	
	/**
	 * "0" is the reset value for exportado and ficheiro; clear sets it again and after_open
	 * restores it when a file leaves either one empty.
	 */
	static String exportado = "0";
	static String ficheiro  = "0";
	static String T = "";
	static String T_subst = "";
	/**
	 * Pattern for a T value: the letter T, nine digits, a hyphen, then eight digits.
	 */
	static String T_FMT = "T\\d{9}-\\d{8}";
	static String pagina = "";
	static String medida = "";
	static String componente = "";
	/**
	 * Defaults used when the configuration has no matching key; hconfig replaces each one
	 * separately.
	 */
	static String extensao = "zip";
	static String isolada = "zip";
	static String aviso = "teste";
	static String server = "servidor.example";
	static String atend = "atend-cand/atend.php";
	/**
	 * dirty is set through setDirty and cleared by clear and at the end of after_open.
	 */
	static boolean dirty = false;
	static boolean valid = false;
	/**
	 * True only between before_open and after_open, while a file is being parsed.
	 */
	static boolean reading_xml = false;
	static XMLParser xml_parser;

	public static void setDirty() { dirty = true; }
	public static void resetDirty() { dirty = false; }

	public static CBRegisto_Params      Params;
	public static CBTabela_Grupo        Grupo;
	public static CBRegisto_DadosGerais DadosGerais;
	public static CBRegisto_Promotor    Promotor;
	public static CBRegisto_RegimeIva    RegimeIva;
	public static CBTabela_ProjCae      ProjCae;
	public static CBRegisto_ElegProm   ElegProm;
	public static CBRegisto_ElegProj   ElegProj;
	public static CBRegisto_Operacao     Operacao;
	public static CBTabela_LocalInv LocalInv;
	public static CBTabela_LocalInter cinegetic;
	public static CBTabela_especies pesca;
	public static CBTabela_preparacao apicultura;
	public static CBTabela_cogus cogus;
	public static CBTabela_plantas plantas;
	public static CBTabela_frutos frutos;
	public static CBTabela_Intervencoes Intervencoes;
	public static CBTabela_Infraestruturas Infraestruturas;
	public static CBTabela_OCE OCE;
	public static CBRegisto_DescInd     DescInd;

	public static CBTabela_Financ       financ;
	public static CBRegisto_FinancInd  FinancIndR;
	public static CBTabela_FinancInd    FinancInd;
	public static CBRegisto_Rentab      Rentab;
	public static CBTabela_VendasProd   VendasProd;
	public static CBTabela_PrestServ    PrestServ;
	public static CBTabela_CMPC         CMPC;
	public static CBRegisto_Variacoes   Variacoes;
	public static CBTabela_Variacoes_1 Variacoes_1;
	public static CBTabela_Variacoes_2 Variacoes_2;
	

	public static CBTabela_MaoDeObra MaoDeObra;
	public static CBTabela_PTrabalho PTrabalho;

	public static CBRegisto_Doc1 Doc1;
	public static CBRegisto_Doc2 Doc2;

	static final int MAX_ANO_CRUZ = 10;
	static final int MIN_ANO_CRUZ = 1;
	static final int MAX_ANO_INV  = 6;
	static final int MIN_ANO_INV  = 1;

	/**
	 * The candidate year range is set before hconfig runs, so configured years replace these
	 * defaults. The parser is created last, after every record and table it can fill already
	 * exists.
	 */
	public CBData()
	{
		tag = "AgroInd";
		CFLib.VLD_ANO_CAND.ano_inicial = 2007;
		CFLib.VLD_ANO_CAND.ano_final   = 2013;
		hconfig();
		Params = new CBRegisto_Params();
		Grupo = new CBTabela_Grupo();
		DescInd = new CBRegisto_DescInd();
		//
		ElegProm = new CBRegisto_ElegProm();
		ElegProj = new CBRegisto_ElegProj();
		//
		Operacao = new CBRegisto_Operacao();
		LocalInv	= new CBTabela_LocalInv();
		cinegetic= new CBTabela_LocalInter();
		pesca= new CBTabela_especies();
		apicultura= new CBTabela_preparacao();
		cogus= new CBTabela_cogus();
		plantas= new CBTabela_plantas();
		frutos= new CBTabela_frutos();
		OCE = new CBTabela_OCE();
		DadosGerais = new CBRegisto_DadosGerais();
		Promotor    = new CBRegisto_Promotor();
		RegimeIva = new CBRegisto_RegimeIva();

		PTrabalho   = new CBTabela_PTrabalho();

		//
		ProjCae     = new CBTabela_ProjCae();
		//
		financ      = new CBTabela_Financ("Financ", "Financ", CTabelas.FinancInd);
		FinancIndR = new CBRegisto_FinancInd();
		// individual
		VendasProd  = new CBTabela_VendasProd();
		PrestServ   = new CBTabela_PrestServ();
		CMPC        = new CBTabela_CMPC();
		Rentab      = new CBRegisto_Rentab();
		//
		MaoDeObra   = new CBTabela_MaoDeObra("Variacoes_1", "maoObra");
		//
		// outros
		Variacoes   = new CBRegisto_Variacoes();
		Variacoes_1   = new CBTabela_Variacoes_1();
		Variacoes_2   = new CBTabela_Variacoes_2();
		//agrupando
		Doc1 = new CBRegisto_Doc1("Doc1", "Doc1", CTabelas.Doc1);
		Doc2 = new CBRegisto_Doc2();
		//
		xml_parser  = new XMLParser(this);
	}

	/**
	 * Each key only overrides its value when present; the two year keys go through
	 * Integer.parseInt, so a non-numeric value throws NumberFormatException out of the
	 * constructor.
	 */
	static void hconfig()
	{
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

	/**
	 * Only the record objects are extracted here; none of the tables is called.
	 */
	static void extract()
	{
		// registos para ler campos em path
		Params.extract();
		DescInd.extract();
		ElegProm.extract();
		ElegProj.extract();
		DadosGerais.extract();
		Promotor.extract();
		Rentab.extract();
		Variacoes.extract();
		//
		Doc1.extract();
		Doc2.extract();
	}

	static void clearCand()
	{
		clear(false);
	}
	
	static void clear()
	{
		clear(true);
	}
	
	/**
	 * Open cell edits are stopped before the pages are cleared, so no editor is left holding a
	 * value from the old data. With all false (clearCand) the Grupo page keeps its contents.
	 */
	static void clear(boolean all)
	{
		exportado = "0";
		ficheiro  = "0";
		T="";
		__garbage_stop_editing();
		//
		for (int i=0; i<fmeFrame.Load.size(); i++)
		{
			fmePagina f = fmeFrame.Load.elementAt(i);
			// Each page is cleared as the page shown, since DescInd clears the shown page's text.
			fmeFrame.Paginas.actual = i;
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
	
	/**
	 * The tables are post-processed before OCE.calcTotal and calcInvestimentos, because both
	 * totals read rows those tables have just loaded. resetDirty comes last so the load itself
	 * leaves the form unmodified.
	 */
	static void after_open()
	{
		reading_xml = false;
		compara_vs();
		//
		if (exportado.equals("")) exportado = "0";
		if (ficheiro.equals(""))  ficheiro = "0";
		//
		Grupo.after_open();
		ProjCae.after_open();
		LocalInv.after_open();
		cinegetic.after_open();
		pesca.after_open();
		apicultura.after_open();
		cogus.after_open();
		plantas.after_open();
		frutos.after_open();
		financ.after_open();
		MaoDeObra.after_open();
		PTrabalho.after_open();
		VendasProd.after_open();
		PrestServ.after_open();
		CMPC.after_open();
		Variacoes_1.after_open();
		Variacoes_2.after_open();
		//
		OCE.after_open();
		OCE.calcTotal();
		//
		calcInvestimentos();
		//
		resetDirty();
	}

	// avisar se o ficheiro lido é de uma versão posterior à do formulário
	static void compara_vs()
	{
		String str="";
		// String comparison goes character by character, so "2.04" sorts after "2.03" and brings
		// up the warning.
		if (vs_lida.compareTo(vs) > 0)
		{
			str = "O ficheiro de pedido de apoio que abriu é de uma versão posterior (" + vs_lida + ") "
				  + "à do formulário ("+vs+").\nPoderão ocorrer alguns problemas!";
			JOptionPane.showMessageDialog(null, str, "Aviso", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * The page tag is the tag of the page currently shown, and valid is written as 1 or 0.
	 */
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

	/**
	 * Called once per tag read; each tag is matched on its own and unknown tags are ignored. The
	 * file's version goes to vs_lida, never to vs, and componente is written but not read back.
	 */
	public void xmlValue(String path, String tag, String value)
	{
		if (tag.equals("vs")) vs_lida = value;
		if (tag.equals("medida")) medida = value;
		if (tag.equals("exportado")) exportado = value;
		if (tag.equals("T")) T = value;
		if (tag.equals("ficheiro")) ficheiro = value;
		if (tag.equals("valido")) valid = "1".equals(value);
		if (tag.equals("pagina")) pagina = value;
	}

	/**
	 * Every table's cell editor is stopped, then the field being edited through the input
	 * verifier, if any, has its edit cancelled.
	 */
	static void __garbage_stop_editing()
	{
		Grupo.stop_editing();
		//
		ProjCae.stop_editing();
		VendasProd.stop_editing();
		PrestServ.stop_editing();
		CMPC.stop_editing();
		//
		LocalInv.stop_editing();
		cinegetic.stop_editing();
		pesca.stop_editing();
		apicultura.stop_editing();
		cogus.stop_editing();
		plantas.stop_editing();
		frutos.stop_editing();
		financ.stop_editing();
		//
		PTrabalho.stop_editing();
		Variacoes_1.stop_editing();
		Variacoes_2.stop_editing();
		//
		MaoDeObra.stop_editing();
		//
		OCE.stop_editing();
		//
		if (CHCampo_InputVerifier.editing != null) CHCampo_InputVerifier.editing.cancel_editing();		
	}

	/**
	 * Numbers column col across the seven intervention tables in order, each one starting from the
	 * highest value reached so far. For example, if cinegetic ends at 3, pesca starts from 3, and
	 * if pesca reaches 5, apicultura starts from 5; start never decreases.
	 */
	public static void numerarMult(int col) {
		Vector<CBTabela> v = new Vector<CBTabela>(); //lista de tabelas de intervenção
		v.add(cinegetic);
		v.add(pesca);
		v.add(apicultura);
		v.add(cogus);
		v.add(plantas);
		v.add(frutos);
		v.add(OCE);
		v.elementAt(0).numerar(0);
		int start = 0, max=0;
		
		for(CBTabela t: v) {
			t.numerar(col, start);
			max = (int) t.getMax(t.cols[col].col_tag);
			if (max > start) start = max;
		}
		
	}

	/**
	 * Sums each intervention row's investment into one slot per plan year and hands the array to
	 * financ.
	 */
	static void calcInvestimentos()
	{
		int anoI=0, anoF=0;
		//
		if (!Operacao.getByName("initInv").isEmpty())    anoI = (int) _lib.to_double(Operacao.getByName("initInv").getStringValue().split("-")[0]);
		if (!Operacao.getByName("endInv").isEmpty())       anoF = (int) _lib.to_double(Operacao.getByName("endInv").getStringValue().split("-")[0]);
		// The span is capped at seven years: initInv 2008 and endInv 2020 give anoF 2014 and a
		// totals array of length 7.
		if (anoF-anoI > 6) anoF = anoI+6;	// os sete anos do plano (CBRegisto_Operacao)

		Vector<CBTabela> v = new Vector<CBTabela>();

		v.add(cinegetic);
		v.add(pesca);
		v.add(apicultura);
		v.add(cogus);
		v.add(plantas);
		v.add(frutos);
		v.add(OCE);
		
		// A missing or reversed range returns before fillTotals, so financ keeps its previous
		// totals.
		if(anoI<=0 || anoF<=0 || anoF<anoI) return;
		double[] totals = new double[anoF-anoI+1];

		for(CBTabela t: v) {
			
			for (int i=0; i<t.dados.size(); i++)
			{
				if (!t.getColValue("data", i).equals("")) {
					// The row year is the text before the first '/', e.g. "2011/03" with anoI 2008
					// adds to totals[3]; years outside the range are skipped.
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
	
	/**
	 * Acts as a toggle on the selected row: when its geo column is "1" it offers to remove the
	 * attached files, otherwise it asks for a new set of map files.
	 */
	static void on_set_geo(CBTabela tab)
	{
		int row = tab.handler.j.getSelectedRow();
		int rowCount = tab.handler.j.getRowCount();
		if (row == -1 || row >= rowCount)
		{
			JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Cartografia", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			File folder = fmeMain.tempFile(fmeMain.entrada);
			String geo_dir = tab.getColValue("geo_dir", row);
			if (tab.getColValue("geo", row).equals("1"))
			{
				String msg = "Esta entrada tem os seguintes ficheiros:\n";
				if (geo_dir.length() > 0)
				{
					// listFiles returns null when the folder is missing, which the loop condition
					// guards against.
					File[] dir = (new File(folder.getCanonicalPath() + File.separator + geo_dir)).listFiles();
					for (int i=0; dir != null && i<dir.length; i++)
						msg += "-  "+dir[i].getName()+"\n";
				}
				msg += "Pretende removê-los?";
				final Object[] yes_no = { "   Sim   ", "   Não   " };
				// Only option 0 ("Sim") continues; "Não" or closing the dialog leaves the row
				// unchanged.
				if (JOptionPane.showOptionDialog(null, msg, "Confirmação", 
				        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, yes_no, yes_no[1]) != 0)
					return;
				if (geo_dir.length() > 0)
					delete_geo(geo_dir);
				tab.setColValue("geo", row, "");
				tab.setColValue("geo_dir", row, "");
				tab.on_update("geo", row, "");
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
			// Each accepted extension sets the bit of its index: dbf 1, prj 2, shp 4, shx 8, sbn
			// 16, sbx 32.
			String[] valid = {"dbf", "prj", "shp", "shx", "sbn", "sbx"};
			int i, j, p, v;
			File[] source = fc.getSelectedFiles();
			// The loop stops early on a missing file, a name without an extension or an unlisted
			// extension, which leaves i below source.length so the check below rejects the
			// selection. Duplicates are also rejected: dbf, prj and two shp files give i 4 but v
			// 0x7, not 0xF.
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
				fmeMain.GeoDir = source[0].getParentFile();  // pasta selecionada sera a nova

				if (!folder.exists())  folder.mkdir();
				
				if (geo_dir.length() > 0)
					delete_geo(geo_dir);
				// createTempFile reserves a unique name in the folder; the file is deleted and
				// recreated as a directory, and either failure throws an IOException that the
				// catch below prints.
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
				if (cand.pasta == null)
					cand.pasta = new Vector<>();
				// The copied set is recorded on the candidate as a GeoDir, which delete_geo later
				// looks up by name to remove.
				cand.pasta.addElement(new GeoDir(nome, geo));
				// Only the directory name is stored in the row, not a full path.
				tab.setColValue("geo_dir", row, dir.getName());
				tab.setColValue("geo", row, "1");
				tab.on_update("geo", row, "1");
				tab.handler.j.repaint();
			}
			else
				JOptionPane.showMessageDialog(null, "Por favor seleccione com Ctrl TODOS os ficheiros\n"
				        +"relacionados, dos tipos esperados. Obrigado.", "Cartografia", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Deletes the directory under fmeMain.entrada, then drops the candidate's matching GeoDir
	 * entry; an empty name, a missing candidate or an empty list stops early.
	 */
	static void delete_geo(String geo_dir)
	{
		if (geo_dir.length() == 0) return;
		fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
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
	
	/**
	 * Removes the files of every row in the table; rows with an empty geo_dir do nothing because
	 * delete_geo returns on an empty name.
	 */
	static void clear_geo(CBTabela tab)
	{
		if (fmeMain.TempFolder == null) return;
		if (fmeMain.entrada == null) return;
		for (int n=0; n<tab.dados.size(); n++)
			delete_geo(tab.getColValue("geo_dir", n));
	}
}
