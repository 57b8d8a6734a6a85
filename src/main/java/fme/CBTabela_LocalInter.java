/*
 * Drives the "LocInter" expense table: sixteen columns, whose VAT columns follow PAG.showIVA and
 * whose val_res column follows the "cin" value of CBData.Operacao. Editing qtd, valor_unit or
 * t_iva recomputes that row's s_iva and c_iva, refreshes three page totals and calls
 * CBData.calcInvestimentos. Editing despesa_d fills despesa and unidade and recomputes the two
 * Doc2 flags. Moves and copies renumber through CBData.numerarMult; deletes and clear also update
 * geo data through CBData and call enable_Cinegetica. validar reports an empty list, incomplete
 * cells according to a per-row mask, a missing description, and dates outside initInv and endInv.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_LocalInter extends CBTabela {

	@Override
	public String getPagina() {
		return "LocInter";
	}
	Frame_LocInter PAG = null;

	/**
	 * If the page is missing, the constructor returns with started false. In that case no handler,
	 * columns or key listener are set up.
	 */
	CBTabela_LocalInter() {
		tag = "cinegetic";

		PAG = (Frame_LocInter) fmeFrame.Paginas.getPage("LocInter");
		if (PAG == null) {
			return;
		}
		PAG.getJTable_localInter().setName("cinegetic_Tabela");
		PAG.getJScrollPane_localInter().setName("cinegetic_ScrollPane");

		started = true;

		updateUI();
		PAG.getJTable_localInter().addKeyListener(new TableKeyListener(this));

	}

	void updateUI() {

		// The with-VAT total field and its label are shown only when PAG.showIVA is true.
		PAG.getJTextField_tot_c_iva().setVisible(PAG.showIVA);
		PAG.jLabel_SubTitle1211.setVisible(PAG.showIVA);

		int c = PAG.showIVA ? 16 : 16;

		cols = new CHTabColModel[c];
		cols[0] = new CHTabColModel("n_dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);

		cols[1] = new CHTabColModel("n_local", "Local", true, true, true, null);
		// despesa holds the code that goes with the visible despesa_d. Like geo_dir and data2, it
		// is built with false as its fifth argument.
		cols[2] = new CHTabColModel("despesa", null, true, true, false, null);
		cols[3] = new CHTabColModel("despesa_d", "<html>Rubrica</html>", true, true, true, null);
		cols[4] = new CHTabColModel("desc", "<html>Descrição</html>", true, true, true, null);
		cols[5] = new CHTabColModel("unidade", "<html>Unidade<br>Física</html>", true, false, true, null);
		cols[6] = new CHTabColModel("qtd", "Quantidade", true, true, true, CFLib.VLD_VALOR_0);
		cols[7] = new CHTabColModel("valor_unit", "<html>Valor Unitário<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);

		cols[8] = new CHTabColModel("s_iva", "<html>Total s/ IVA<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_0);
		cols[9] = new CHTabColModel("t_iva", "<html>Taxa IVA<br>(%)</html>", true, true, PAG.showIVA, CFLib.VLD_INT);

		cols[10] = new CHTabColModel("c_iva", "<html>Total c/ IVA<br>(€)</html>", true, false, PAG.showIVA, CFLib.VLD_VALOR_0);
		// val_res appears only when Operacao's "cin" value is "0". The same test drives the label
		// and the field below.
		cols[11] = new CHTabColModel("val_res", "<html>Valor<br>Residual<br>(€)</html>", true, true,
				CBData.Operacao.getByName("cin").getStringValue().equals("0"), CFLib.VLD_VALOR_0);
		cols[12] = new CHTabColModel("data", "<html>Data de<br>Realização<br>(aaaa/mm)</html>", true, true, true, CFLib.VLD_ANO_MES);

		cols[13] = new CHTabColModel("geo", "<html>GEO</html>", true, false, true, null);
		cols[13].is_check = true;
		cols[14] = new CHTabColModel("geo_dir", "Cartografia [GEO]", true, true, false, null);
		cols[15] = new CHTabColModel("data2", "data", true, true, false, CFLib.VLD_ANO_MES);

		
		PAG.jLabel_SubTitle12112.setVisible(CBData.Operacao.getByName("cin").getStringValue().equals("0"));
		PAG.getJTextField_val_res_cinegetica().setVisible(CBData.Operacao.getByName("cin").getStringValue().equals("0"));
		
		
		init_dados(14);

		init_handler(PAG.getJTable_localInter());
		handler.width = PAG.getJScrollPane_localInter().getWidth();

		
		// Columns 2, 14 and 15 receive no editor setup. Columns 9 and 10 are configured only when
		// VAT is shown.
		handler.set_col_text(0, 0.07, "C");
		handler.set_col_comboF(1, 0.065, "C", CTabelas.N_Local, 1, 100);
		handler.set_col_comboS(3, 0.30, null, CTabelas.despesas, 1, 700);
		handler.set_col_text(4, 0.30, "C");
		handler.set_col_text(5, 0.20, "C");
		handler.set_col_text(6, 0.20, "C");
		handler.set_col_text(7, 0.20, "C");
		handler.set_col_text(8, 0.20, "C");
		

		if (PAG.showIVA) {
			handler.set_col_comboS(9, 0.20, null, CTabelas.Iva, 1, 100);
			handler.set_col_text(10, 0.20, "C");

			handler.set_col_text(11, 0.20, "C");
			
			handler.set_col_text(12, 0.20, "C");
			handler.set_col_check(13, 0.05);

		} else {
			handler.set_col_text(11, 0.20, "C");
			handler.set_col_text(12, 0.20, "C");
			handler.set_col_check(13, 0.05);
		}
	
				
	}

	 /**
	  * Delegates to CBData and then refreshes the page controls through enable_Cinegetica.
	  */
	 void on_set_geo() {
	 CBData.on_set_geo(this);
	 PAG.enable_Cinegetica();
	 return;
	 }

	 @Override
	 boolean on_del_row() {
		 // geo_dir is read before the superclass deletes the row, because afterwards that index
		 // refers to a different row. With no selection (-1) or an index past the end, it is
		 // empty.
		 int row = handler.j.getSelectedRow();
		 int rowCount = handler.j.getRowCount();
		 String geo_dir = row < rowCount && row != -1 ? getColValue("geo_dir", row) : "";
	 if (!super.on_del_row())
	 return false;
	 // The geo data for the removed row is deleted only after the superclass delete has succeeded.
	 CBData.delete_geo(geo_dir);
	 PAG.enable_Cinegetica(); // abilitar botoes se necessario
		 return true;
	 };

	 @Override
	 public void clear() {
	 // clear_geo receives this table before super.clear empties it.
	 CBData.clear_geo(this);
	
	 super.clear();
	 PAG.enable_Cinegetica();
	 };
	
	@Override
	boolean on_up_row() {
		if (!super.on_up_row())
			return false;

		// Numbering goes through CBData.numerarMult, not through this table's own numerar.
		CBData.numerarMult(0);
		return true;
	}

	@Override
	boolean on_copy_row() {
		if (!super.on_copy_row())
			return false;

		CBData.numerarMult(0);
		return true;
	}

	/**
	 * Builds a throwaway CTabela, with both dCol and cCol set to 0, from the LocalInv rows that
	 * have a non-empty n_local and tipologia "01", keeping the first row for each n_local. For
	 * example, rows (L1,"01"), (L1,"01"), (L2,"02") give a single entry, L1. The combo opens on
	 * the row's current n_local.
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row) {
		String n_local = getColValue("n_local", row);
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		if (!CBData.LocalInv.dados.isEmpty()) {
			for (int i = 0; i < CBData.LocalInv.dados.size(); i++) {
				if (!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") && CBData.LocalInv.getColValue("tipologia", i).equals("01")
						&& !locs.contains(CBData.LocalInv.getColValue("n_local", i))) {
					N_local.data_table.add(CBData.LocalInv.dados.elementAt(i));
					locs.add(CBData.LocalInv.getColValue("n_local", i));
				}
			}
		} else
			N_local.data_table = new Vector<String[]>();

		N_local._populateComboBox(cboFiltered, n_local);
	}

	@Override
	void on_update(String colname, int nRow, String v) {

		// despesa is looked up from the description. unidade then comes from despesas column 2,
		// translated through unidades.
		if (colname.equals("despesa_d")) {

			String desp = CTabelas.despesas.lookup(1, v, 0);
			setColValue("despesa",nRow,desp);// pegar o id da despesa

			String desp_un = CTabelas.despesas.lookup(0, desp, 2);
			String un = CTabelas.unidades.lookup(0, desp_un, 1);
			setColValue("unidade",nRow,un);

			// Both flags are reset and then set again by scanning every row, so they describe the
			// whole table and not only the edited row.
			CBData.Doc2.getByName("doc_2054").setStringValue("0");
			CBData.Doc2.getByName("doc_2055").setStringValue("0");

			
			for (int i = 0; i < dados.size(); i++) {

				if (getColValue("despesa",i).equals("03") || getColValue("despesa",i).equals("04") || getColValue("despesa",i).equals("05") ||
						getColValue("despesa",i).equals("08") || getColValue("despesa",i).equals("09") || getColValue("despesa",i).equals("10") ||
						getColValue("despesa",i).equals("12") || getColValue("despesa",i).equals("13") || 	
						getColValue("despesa",i).equals("14") || getColValue("despesa",i).equals("15"))
					CBData.Doc2.getByName("doc_2054").setStringValue("1");
				if (getColValue("despesa",i).equals("01"))
					CBData.Doc2.getByName("doc_2055").setStringValue("1");
			}

		}

		// geo is set to "1" exactly when geo_dir is non-empty.
		if (colname.equals("geo_dir"))
			setColValue("geo", nRow, v.length() == 0 ? "" : "1");

		if (colname.equals("data")) {

		}

		if (colname.equals("val_res"))
			calctotals();

		if (colname.equals("qtd")) {
	
			double q = _lib.to_double(getColValue(colname,nRow));
			String un = CTabelas.unidades.lookup(1, getColValue("unidade",nRow), 0);
			
			// For unit codes "02" and "05", a non-zero qtd is rounded to a whole number; for
			// example, 2.6 becomes "3".
			if(q != 0 && (un.equals("02") || un.equals("05")))
				setColValue(colname,nRow,_lib.to_string(Math.round(q)));
		}

		// The old values read into val_s_iva and val_c_iva are replaced by the new product below.
		if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")) {
			double val_s_iva = _lib.to_double(getColValue("s_iva",nRow));
			double val_c_iva = _lib.to_double(getColValue("c_iva",nRow));

			String qt = getColValue("qtd",nRow);
			String valor_u = getColValue("valor_unit",nRow);
			double qtd = 0;
			double val_u = 0;
			if (qt.length() > 0) {
				qtd = Double.parseDouble(qt);
			}
			if (valor_u.length() > 0) {
				val_u = Double.parseDouble(valor_u);
			}

			// For example, qtd 4 * valor_unit 12.5 gives s_iva 50. A zero product empties s_iva.
			val_s_iva = qtd * val_u;
			setColValue("s_iva", nRow, val_s_iva != 0 ? _lib.to_string(_lib.round(val_s_iva)) : "");

			String valComIva = "";
			String taxa_iva = getColValue("t_iva",nRow);

			if (taxa_iva.length() == 0) {
				valComIva = "";
			} else {
				double valor = 0;
				double taxa = 0;
				// This reads back the rounded s_iva that was just stored. When it is empty because
				// the product was zero, valor stays 0.
				if (!getColValue("s_iva",nRow).equals(""))
					valor = Double.parseDouble(getColValue("s_iva",nRow));
				if (!getColValue("t_iva",nRow).equals(""))
					taxa = Double.parseDouble(taxa_iva) / 100;

				// rata applies only when regime_iva is "2". For example, s_iva 50, t_iva 23 and
				// pro_rata 50 give 50 * (1 + 0.23 * 0.5) = 57.875, which is then rounded by
				// _lib.round.
				double rata = 0;
				if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
					rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / (100.0);

				valComIva = _lib.to_string(_lib.round(valor * (1 + (taxa * (1.0 - rata)))));

			}

			setColValue("c_iva", nRow, valComIva);
			calctotals();
		}

		// Editing data also triggers the investment recalculation, while editing val_res only
		// refreshes the totals.
		if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data")) {
			CBData.calcInvestimentos(); // alterando os dados do investimento
		}
		CBData.numerarMult(0);
		handler.j.repaint();
	}

	/**
	 * dif is the change in the row's c_iva when VAT is shown, and in s_iva otherwise. When the old
	 * value is 0, the whole new value is used. For example, an old value of 100 and a new value of
	 * 130 give 30. It is booked to the year taken from data, the text before the first "/". A row
	 * without a date books nothing.
	 */
	void calcDif(double old_s_iva, double old_c_iva, int nRow) {
		double dif = 0;
		double prev = PAG.showIVA ? old_c_iva : old_s_iva;

		if (prev != 0) {

			dif = PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) - old_c_iva : _lib.to_double(getColValue("s_iva",nRow)) - old_s_iva;

		} else
			dif = PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) : _lib.to_double(getColValue("s_iva",nRow));

		String[] parts = null;
		String ano = "";
		if (!getColValue("data",nRow).equals("")) {
			parts = getColValue("data",nRow).split("/");
			ano = parts[0];
		}

		if (!ano.equals("")) {
			CBData.financ.calcInvestimentos(dif, _lib.to_double(ano));
		}
	}

	/**
	 * Reads the displayed total back, so the result reflects the last calctotals run.
	 */
	public double getTotal() {
		return _lib.to_double(PAG.getJTextField_tot_s_iva().getText());
	}


	
	@Override
	public double getInvestimento(int nRow) { 
		return PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) : _lib.to_double(getColValue("s_iva",nRow)); 
	}

	// calcular o total iva
	private void calctotals() {

		// Empty cells are skipped. Each of the three sums is rounded to 2 decimals before it is
		// written to its field.
		double invTotal = 0;
		double invCiva = 0;
		double valRes = 0;

		for (int i = 0; i < dados.size(); i++) {
			if (!getColValue("s_iva",i).equals(""))
				invTotal = invTotal + Double.parseDouble(getColValue("s_iva",i));
			if (!getColValue("c_iva",i).equals(""))
				invCiva = invCiva + Double.parseDouble(getColValue("c_iva",i));
			if (!getColValue("val_res",i).equals(""))
				valRes = valRes + Double.parseDouble(getColValue("val_res",i));
		}
		
		PAG.getJTextField_tot_s_iva().setText(String.valueOf(_lib.round(invTotal, 2)));
		PAG.getJTextField_tot_c_iva().setText(String.valueOf(_lib.round(invCiva, 2)));
		PAG.getJTextField_val_res_cinegetica().setText(String.valueOf(_lib.round(valRes, 2)));
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Gestão Cinegética");

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cin", "Lista vazia"));
		}

		// Rows that rowEmpty considers blank are skipped entirely, so they yield no warnings and
		// no incomplete-cell messages.
		for (int i = 0; i < dados.size(); i++) {
			if (rowEmpty(i))
				continue;

			String mask = getMask(i);
			
			String un = CTabelas.unidades.lookup(1, getColValue("unidade",i), 0);
			
			// Unit code "07" requires a description. Here it produces a 'W' warning, and getMask
			// also marks desc as required for that unit.
			if (un.equals("07") && getColValue("desc",i).equals("")) {

				err_list.add_msg(
						new CHValid_Msg(
								"desc",'W',
								"Linha " + (i + 1) + ": Indicar o tipo e unidade da despesa no campo Descrição"));
			}

			TabError[] e = isIncompletAll(i,mask);
			for(int ii = 0;e != null && ii < e.length;ii++)
			err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col)); 

			// If parse_date returns null for either bound, the comparison that uses that bound is
			// skipped.
			Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
			Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
			Date d = null;
			// A "year/month" value is rebuilt as "year-month-01" so that CFType_Data.parse_date
			// can read it.
			if (!getColValue("data",i).equals("")) {
				String[] s = getColValue("data",i).split("/");
				d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
			}
			
			if(di != null && d != null && d.before(di)) { 
				err_list.add_msg(new CHValid_Msg("data1",'W', 
						"Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento")); 
			}
			
			if(df != null && d != null && df.before(d)) { 
				err_list.add_msg(new CHValid_Msg("data2",'W', 
						"Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento")); 
			}
				
		}

		return err_list;
	}
	
 	/**
 	 * A row counts as empty when despesa_d, qtd, valor_unit and t_iva are all empty, even if other
 	 * columns hold values.
 	 */
 	private boolean rowEmpty(int i) {
		if(getColValue("despesa_d",i).equals("") && getColValue("qtd",i).equals("") && 
				getColValue("valor_unit",i).equals("") && getColValue("t_iva",i).equals("")) return true;
		return false;

	}

 	private boolean needGeo(int nRow) { // define se e necessario preencher a geo para a despesa
		if(
				getColValue("despesa",nRow).equals("01") ||
				getColValue("despesa",nRow).equals("06") ||
				getColValue("despesa",nRow).equals("07") ||
				getColValue("despesa",nRow).equals("08") ||
				getColValue("despesa",nRow).equals("09") ||
				getColValue("despesa",nRow).equals("10") ||
				getColValue("despesa",nRow).equals("12") ||
				getColValue("despesa",nRow).equals("14") ||
				getColValue("despesa",nRow).equals("15") ||
				getColValue("despesa",nRow).equals("16") )
			return true; 
		else 
			return false; 
	}
	/**
	 * Builds one character per column, 16 in all, marking required cells with "R". For example,
	 * despesa "01" with unit "07" gives "-R-RR-RR----RR--", which requires n_local, despesa_d,
	 * desc, qtd, valor_unit, data and geo.
	 */
	private String getMask(int nRow) {
		StringBuffer mask = new StringBuffer("-R-R"); // combo_local e despesa_d
		
		String un = CTabelas.unidades.lookup(1, getColValue("unidade",nRow), 0);
		if (un.equals("07")) 
			mask.append("R");
		else 
			mask.append("-"); 
		
		mask.append("-RR-");
		if(PAG.showIVA) mask.append("--"); 
		else mask.append("--");

		mask.append("-R");	
		// This position is column 13 (geo), followed by geo_dir, which is never required.
		if(needGeo(nRow)) mask.append("R-"); 
		else mask.append("--"); 
		
		mask.append("-");
		return mask.toString();
	}
}
