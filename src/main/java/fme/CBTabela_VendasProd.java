/*
 * Holds the product sales grid on the profitability page: type, location, designation, an optional
 * quality check, unit and description, then quantity and unit value pairs for the pre-operation
 * average, for each year and for the cruise year. Every edit first keeps code and description
 * columns in step. calcVals then multiplies each quantity by its unit value per row and passes the
 * results to Variacoes_1 before its autocalc. The type and location combos are filtered from
 * operation flags and from LocalInv. validar checks each started row against a per-row mask and
 * the quantity/value pair rule.
 */
package fme;

import java.util.Vector;

class CBTabela_VendasProd extends CBTabela {
	public boolean show = true;
	public String getPagina() { return "Rentab"; }
	
	Frame_Rentab PAG=null;

	int dif_anos;
	
	private int qAnoC;
	private int vAnoC;
	private int anoF;
	private int anoI;
	
	CBTabela_VendasProd() {
		tag="VendProd";
		PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
		// Without the page, started stays false and on_update_limites does nothing.
		if (PAG==null) return;
		started=true;

		// show controls whether the quality column is visible, and it shifts the header positions
		// and widths that come after it.
		show= PAG.show_quali;
		PAG.getJTable_VendasProd().setName("vendasprod_Tabela");
		PAG.getJScrollPane_VendasProd().setName("vendasprod_ScrollPane");
		
		PAG.getJTable_VendasProd().addKeyListener(new TableKeyListener(this));
		int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
		int anoC=anoB+CBData.MAX_ANO_CRUZ-1;
		on_update_limites(anoB, anoC);
	}

	void on_update_limites(int anoB, int anoC) {
		if (!started) return;
		anoI=anoB;
		anoF=anoC;
		dif_anos=anoC-anoB;
		// Ten fixed columns, then a quantity/value pair per year plus the cruise year, then
		// n_ordem: with dif_anos 3 that is 21 columns, with years at 10 to 17, the cruise year at
		// 18 and 19, and n_ordem at 20.
		cols= new CHTabColModel[10+2*(dif_anos+2)+1];

		
		//		0                        1     2            3            4      5     6
		cols[0]= new CHTabColModel("tipo_d"      , "Tipologia de Investimento"  ,  true,  true, true , null	);
		cols[1]= new CHTabColModel("tipo"        , "Tipologia de Investimento"  ,  true,  true, false, null	);
		cols[2]= new CHTabColModel("n_local"      , "Local"  ,  true,  true, true , null	);
		cols[3]= new CHTabColModel("design"     , "Designacao" ,  true,  true , true, null	);
		cols[4]= new CHTabColModel("qual", "Qualidade", true, true, show, null);
		cols[4].is_check=true;

		cols[5]= new CHTabColModel("unidade"     , null  ,  true,false, false, null	);
		cols[6]= new CHTabColModel("unidade_d"   , "Unidade Física" ,  true,  true, true, null	);
	
		cols[7]= new CHTabColModel("desc"        , "Descrição" ,  true,  true, true , null	);
		cols[8]= new CHTabColModel("quant_p"    , "Quantidade Pré-Operação" ,  true,  true, true, CFLib.VLD_VALOR_0);
		cols[9]= new CHTabColModel("val_p"      , "Valor Pré-Operação" ,  true,  true, true, CFLib.VLD_VALOR  );

		int c=10, n=1;
		for(int ano=anoB; ano<=anoC; ano++, n++) {
			cols[c++]= new CHTabColModel("quant_"+n   , "Quantidade "+ano  ,  true,  true, true, CFLib.VLD_VALOR_0);
			cols[c++]= new CHTabColModel("val_"+n     , "Valor "+ano      ,  true,  true, true, CFLib.VLD_VALOR  );
		}
		
		qAnoC=c;
		cols[c++]= new CHTabColModel("quant_c"    , "Quantidade Ano Cruzeiro"  ,  true,  true, true, CFLib.VLD_VALOR_0);
		vAnoC=c;
		cols[c++]= new CHTabColModel("val_c"      , "Valor Ano Cruzeiro"  ,  true,  true, true,  CFLib.VLD_VALOR  );
		
		int ultimo=anoB+dif_anos;
		
		for(int ano=anoC+1; ano<ultimo; ano++, n++) {
			cols[c++]= new CHTabColModel("quant_"+n   , null,  false,  false	, false, null		);
			cols[c++]= new CHTabColModel("val_"+n      , null,  false,  false	, false, null		);
		}
		cols[c++]= new CHTabColModel("n_ordem"    , null      ,  true,false , false, null	);

		ui = new GroupableTableHeaderUI();
		// Header positions count only visible columns, so the hidden tipo and unidade columns are
		// skipped and f moves every group after the quality column by one.
		ui.setH(3, PAG.getJTable_VendasProd());
		int f =  show?1:0;
		ui.add_col(0, 0 , 1, 3, "Tipologia<br>de<br>Investimento");
		ui.add_col(1, 0 , 4+f, 2, "Produto");
		ui.add_col(1, 2 , 1, 1, "Local");
		ui.add_col(2, 2 , 1, 1, "Designação");
		if (show)
			ui.add_col(3, 2 , 1, 1, "Qualid");
		ui.add_col(3+f, 2 , 1, 1, "Unid.Física");
		ui.add_col(4+f, 2 , 1, 1, "Descrição");
		ui.add_col(5+f, 0 , 2, 2, "Média Representativa<br>(Pré-Operação)");
		ui.add_col(5+f, 2 , 1, 1, "Quantidade");
		ui.add_col(6+f, 2 , 1, 1, "Valor Unitário");
		// The post-operation band spans both columns of every year and of the cruise year.
		ui.add_col(7+f, 0 , 2*(anoC-anoB+2), 1, "Pós-Operação");
		c=7+f;
		for(int ano=anoB; ano<=anoC; ano++) {
			ui.add_col(c, 1 , 2, 1, Integer.toString(ano));
			ui.add_col(c++, 2 , 1, 1, "Quantidade");
			ui.add_col(c++, 2 , 1, 1, "Valor Unitário");
		}

		ui.add_col(c, 1 , 2, 1, "Ano Cruzeiro");
		ui.add_col(c++, 2 , 1, 1, "Quantidade");
		ui.add_col(c++, 2 , 1, 1, "Valor Unitário");
		
		PAG.getJTable_VendasProd().getTableHeader().setUI(ui);

		init_handler(PAG.getJTable_VendasProd());
		handler.width = PAG.getJScrollPane_VendasProd().getWidth()-21;
handler.set_col_comboF(0, 0.35 , null, CTabelas.TipoFlor, 1, 350);
handler.set_col_comboF(2, 0.065 , "C", CTabelas.N_Local1, 1, 100);
// The designation column narrows by 0.06 when the quality check column takes that width.
handler.set_col_text(3, 0.35-f*0.06, null);
handler.set_col_check(4, 0.06);
handler.set_col_comboS(6, 0.1 , null, CTabelas.UniCMPC ,1,140 );
handler.set_col_text(7, 0.3, "R" );
handler.set_col_text(8, 0.14, "R" );
handler.set_col_text(9, 0.14, "R" );
c=10;
// Runs through anoC+1 so that the cruise-year pair also gets right-aligned text cells.
for(int ano=anoB; ano<=anoC+1; ano++) {
	handler.set_col_text(c++, 0.14, "R" );
	handler.set_col_text(c++, 0.14, "R" );
}

init_dados(12);
	}

	
	/**
	 * Blanks the code and description of every row whose type code appears in v, and leaves its
	 * other columns as they are.
	 */
	void clearTipologia(Vector<String> v){
		for(int i=0; i<dados.size(); i++) {
			if (exists(v, getColValue("tipo", i))) {
				setColValue("tipo", i, "");
				setColValue("tipo_d", i, "");
			}
		}
	}

	private boolean exists(Vector<String> v, String s) {
		for (String str: v) {
			if (str.equals(s)) return true;
		}
		return false;
	}
	
	
	void _filter_populate_tipos(SteppedComboBox cboFiltered, int row) {
		String tipologia_d = getColValue("tipo_d",row);
		
		// If any production flag is set, a digit filter is built; if none is set, the combo filter
		// is cleared.
		if (!CBData.Operacao.getByName("Mcin").isEmpty() || !CBData.Operacao.getByName("apiculturacheck").isEmpty() || !CBData.Operacao.getByName("prodCoguscheck").isEmpty() || !CBData.Operacao.getByName("prodAromcheck").isEmpty() || !CBData.Operacao.getByName("prodCondcheck").isEmpty() || !CBData.Operacao.getByName("prodMedscheck").isEmpty() ||!CBData.Operacao.getByName("prodFrutscheck").isEmpty()) {
			
			// Each decimal digit marks one category. The units digit is set when cin is "0",
			// hundreds by apiculturacheck, and thousands by prodCoguscheck. Ten-thousands is set
			// once for any of prodAromcheck, prodCondcheck or prodMedscheck, and hundred-thousands
			// by prodFrutscheck. The tens digit is never set.
			long filter = 0;
			if (CBData.Operacao.getByName("cin").getStringValue().equals("0"))
				filter += 1;

			if (!CBData.Operacao.getByName("apiculturacheck").isEmpty())
				filter += 100;
			
			if (!CBData.Operacao.getByName("prodCoguscheck").isEmpty())
				filter += 1000;
			
			if (!CBData.Operacao.getByName("prodAromcheck").isEmpty() || !CBData.Operacao.getByName("prodCondcheck").isEmpty() || !CBData.Operacao.getByName("prodMedscheck").isEmpty())
				filter += 10000;
		
			if (!CBData.Operacao.getByName("prodFrutscheck").isEmpty())
				filter += 100000;
		
			StringBuilder sb = new StringBuilder();
			sb.append(filter);
			
			// Left-pads to six digits: cin "0" plus apiculturacheck gives 101, which becomes
			// "000101".
			while (sb.length() < 6) {
				sb.insert(0, "0");
			}
			
			CTabelas.TipoFlorF1.set_filterProd(2,sb.toString());
		}
		else
			CTabelas.TipoFlorF1.clear_combo();
		CTabelas.TipoFlorF1._populateComboBox(cboFiltered ,tipologia_d);
	}
	
	void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
		String n_local = getColValue("n_local",row);
		
		// A temporary table gathers the LocalInv rows whose tipologia matches this row's type
		// code. It skips blank locations and uses locs to skip repeated n_local values, and type
		// "01" always yields an empty list.
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol=0;
		N_local.cCol=0;
		if (!CBData.LocalInv.dados.isEmpty()) {
			for (int i=0; i<CBData.LocalInv.dados.size(); i++) {
				if (!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") && !getColValue("tipo", row).equals("01")
							&& CBData.LocalInv.getColValue("tipologia", i).equalsIgnoreCase(getColValue("tipo", row))) {
					if (!locs.contains(CBData.LocalInv.getColValue("n_local", i))) {
						N_local.data_table.add(CBData.LocalInv.dados.elementAt(i));
						locs.add(CBData.LocalInv.getColValue("n_local", i));	
					}
				}
			}
		}
		else
			N_local.data_table = new Vector<String[]>();
		
		N_local._populateComboBox(cboFiltered,n_local);
	}
	
	
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("unidade")) {
			// The unit code and description follow each other through UniCMPC columns 0 and 1,
			// whichever side was edited.
			String unidade_d = CTabelas.UniCMPC.lookup(0,v,1);
			setColValue("unidade_d", nRow, unidade_d);
		}	
		if (colname.equals("unidade_d")) {
			String unidade = CTabelas.UniCMPC.lookup(1,v,0);
			setColValue("unidade", nRow, unidade);
		}	

		if (colname.equals("tipo_d")) {
			// Clearing the type also clears the location, since the location list depends on the
			// type.
			if (v.equals("")) {
				setColValue("n_local", nRow, v);
			}
			String tipologia = CTabelas.TipoFlor.lookup(1,v,0);
			setColValue("tipo", nRow, tipologia);
		}	
// Runs after every edit, whatever the column, so the Variacoes_1 figures always reflect the whole
// grid.
calcVals();
CBData.Variacoes_1.autocalc();
handler.j.repaint();
	}

	private void calcVals() {
		// Clears the sales figures in Variacoes_1 first; each row that has a type then passes one
		// array to setVals.
		CBData.Variacoes_1.clearVendasProd();
		double vals[];
		double tot=0;
		int count=0;
		
		for(int i=0; i<dados.size(); i++) {
			String tipo = getColValue("tipo", i);
			if (!tipo.equals("")) {
				tot=0;
				count=0;
				// The array has dif_anos+4 slots, but there are dif_anos+3 val_ columns (val_p,
				// each year, val_c), so the last slot stays 0.
				vals=new double[2+anoF-anoI+2];
				for(int j=0; j<cols.length; j++) {
					if (cols[j].col_tag.startsWith("val_")) {
						// Each val_ column directly follows its quant_ column, so j-1 is the
						// matching quantity: quantity 4 and unit value 2.5 give 10.
						tot= _lib.to_double(getColValue(cols[j].col_tag, i)) * _lib.to_double(getColValue(cols[j-1].col_tag, i));
						vals[count]=tot;
						tot=0;
						count++;
					}
				}
				CBData.Variacoes_1.setVals(vals);
			}
		}
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();

		if (err_list==null) err_list=new CHValid_Grp(this, "Venda de produtos");
	
		int vi[]=getVarIndex(CBData.varInd, "val_");
		int qi[]=getVarIndex(CBData.varInd, "quant_");
		boolean one_at_least;
		

		for(int i=0; i<dados.size(); i++) {
			String mask=getMask(i);

			// Empty rows are skipped; a started row must satisfy its mask and hold at least one
			// complete pair.
			if (!isRowEmpty(i)) {
				TabError e[]=isIncompletAll(i, mask);
				for(int ii=0; e!=null && ii<e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));

				String row[] = dados.elementAt(i);

				// >> Validar que pelo menos um ano tem q e val
				one_at_least=false;
				// A half-filled pair flags its empty side; if no pair has anything in it, the
				// first value column is flagged.
				for(int j=0; j<1+CBData.varInd+1; j++)
					if (row[vi[j]].length()!=0 || row[qi[j]].length()!=0) {
						one_at_least=true;
						if (row[vi[j]].length()==0) err_list.add_msg(new CHValid_Msg(new TabError(i, vi[j], this)));
						if (row[qi[j]].length()==0) err_list.add_msg(new CHValid_Msg(new TabError(i, qi[j], this)));
					}
				if (!one_at_least)
					err_list.add_msg(new CHValid_Msg(new TabError(i, vi[0], "Um par Quantidade / Valor Unitário")));
			}
		}
		return err_list;
	}

	private String getMask(int nRow) {
		// One character per leading column in column order, with R meaning required and - meaning
		// not. tipo_d is required and tipo is not, n_local is required unless the type is "01",
		// and the designation is required. Then come quality, unidade and unidade_d, with quality
		// not required when hidden. The description is required only for unit code "10".
		StringBuilder sb = new StringBuilder();
		sb.append("R-");
		if (getColValue("tipo", nRow).equals("01"))
			sb.append("-");
		else
			sb.append("R");
		sb.append("R");
		if (getCol("qual").visible)
			sb.append("R-R");
		else
			sb.append("--R");
		sb.append(getColValue("unidade", nRow).equals("10")?"R":"-");
		
		return sb.toString();
	}
}
