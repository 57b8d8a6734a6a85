/*
 * Drives the intervention table on the "Intervencoes" page: it builds six column models, sizes
 * them according to PAG.showIVA, derives each row's total_civa from total_siva and taxa_iva, and
 * writes the sums of both totals into two page text fields. The constructor returns early when
 * that page is not registered, which leaves started false so that updateUI does nothing. Every
 * cell edit goes through on_update, which recalculates, re-sums and renumbers the rows. Row
 * delete, move and copy renumber only when the superclass operation succeeds. validar collects one
 * message per incomplete cell, using a mask built from the columns that are visible.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Intervencoes extends CBTabela {

	@Override
	public String getPagina() {
		return "Intervencoes";
	}
	JComboBox cboEstabs = null;
	Frame_Intervencoes PAG = null;

	/**
	 * started is set before updateUI is called, because updateUI returns immediately while it is
	 * false.
	 */
	CBTabela_Intervencoes() {
		tag = "Intervencoes";
		PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
		if (PAG == null) {
			return;
		}

		PAG.getJTable_intervencoes().setName("Intervencoes");
		showIVA = PAG.showIVA;

		started = true;

		PAG.getJTable_intervencoes().addKeyListener(new TableKeyListener(this));

		updateUI();
		init_dados(12);
	}

	boolean showIVA;

	public void updateUI() {

		if (!started) {
			return;
		}

		showIVA = PAG.showIVA;

		// The models are rebuilt on every call, so that the visibility of taxa_iva and total_civa
		// follows the showIVA value that was just copied from the page.
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("n_dossier", "Nº. Dossier", true, false, true, null);
		cols[1] = new CHTabColModel("tipologia", "Tipologia", true, true, true, null);
		cols[2] = new CHTabColModel("total_siva", "Total S/IVA", true, true, true, CFLib.VLD_VALOR);
		cols[3] = new CHTabColModel("taxa_iva", "Taxa IVA", true, true, showIVA, CFLib.VLD_PERC);
		cols[4] = new CHTabColModel("total_civa", "Total C/IVA", true, false, showIVA, CFLib.VLD_VALOR);
		cols[5] = new CHTabColModel("data_rel", "<html>Data de<br> Realização (A/M)</html>", true, true, true, CFLib.VLD_ANO_MES);

		init_handler(PAG.getJTable_intervencoes());

		handler.width = PAG.getJScrollPane_intervencoes().getWidth();
		
		double aux = 0.06999999999999999;

		handler.set_col_text(0, 0.10, "C");
		// With VAT hidden, columns 3 and 4 receive no set_col_text call, and columns 1 and 2 get
		// different sizes.
		if (showIVA) {
			handler.set_col_text(1, 0.30, "C");
			handler.set_col_text(2, 0.14, "C");
			handler.set_col_text(3, 0.10, "C");
			handler.set_col_text(4, 0.14, "C");
		} else {
			handler.set_col_text(1, 0.10 , "C");
			handler.set_col_text(2, 0.11 + aux, "C");
		}
		handler.set_col_text(5, 0.188, "C");

		// Recalculating here keeps total_civa consistent with the showIVA value just read: with
		// VAT hidden it becomes a copy of total_siva.
		calcTotal();

	}

	/**
	 * Skips empty rows. An empty total_siva gives an empty total_civa. With VAT hidden, total_civa
	 * copies total_siva; otherwise it is total_siva * (1 + rate * (1 - rata)), where both texts
	 * are read with Integer.parseInt.
	 */
	public void calcTotal() {

		if (isEmpty()) {
			return;
		}

		for (int i = 0; i < dados.size(); i++) {
			if (!isRowEmpty(i)) {
				// falta por o aviso de q tem de introduzir a taxa de iva da area
				String val = getColValue("total_siva",i);
				if(val.equals("")){
					setColValue("total_civa",i,val);
				}else
				if (!showIVA) {
					setColValue("total_civa", i, val);
				} else {

					// rata stays 0 unless regime_iva is "2". For example, total_siva 1000,
					// taxa_iva 23 and pro_rata 40 give 1000 * (1 + 0.23 * 0.6) = 1138.0.
					double rata = 0, perc;
					if (getColValue("taxa_iva",i).equals(""))
						perc = 0;
					else
						perc = (Integer.parseInt(getColValue("taxa_iva",i))) / 100.0;

					// verificar a rata do iva consoante o regime em que esta inserido
					if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
						rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / (100.0);

					perc = (Integer.parseInt(val) * (1 + (perc * (1.0 - rata))));
					setColValue("total_civa", i, String.valueOf(perc));

				}
			}
		}
	}

	/**
	 * Clears the OperacaoF1 combo when the row has no n_local. Otherwise it filters column 2 by
	 * the tipologia of the last LocalInv row whose n_local matches case-insensitively, or by null
	 * if none matches. It then fills the combo with the row's rubricas_d as the current value.
	 */
	void _filter_populate_tipologia(SteppedComboBox cboFiltered, int row) {
		String operacao_d = getColValue("rubricas_d", row);
		String tipologia = null;
		if (getColValue("n_local", row).equals("")) {
			CTabelas.OperacaoF1.clear_combo();
		} else {
			String local = getColValue("n_local", row);
			if (!local.equalsIgnoreCase("")) {
				for (int i = 0; i < CBData.LocalInv.dados.size(); i++) {
					if (CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase(local)) {
						tipologia = CBData.LocalInv.getColValue("tipologia", i);
					}
				}
				CTabelas.OperacaoF1.set_filter(2, tipologia);
			}
		}
		CTabelas.OperacaoF1._populateComboBox(cboFiltered, operacao_d);

	}

	@Override
	boolean on_del_row() {

		if (!super.on_del_row())
			return false;
		numerar(0);

		return true;

	};

	@Override
	boolean on_up_row() {
		if (!super.on_up_row())
			return false;

		numerar(0);
		return true;
	}

	@Override
	boolean on_copy_row() {
		if (!super.on_copy_row())
			return false;

		numerar(0);
		return true;
	}

	@Override
	void on_update(String colname, int nRow, String v) { // aqui selecionar a rubrica/adicionar tipologia

		// Moves the edited row in front of the first row whose n_local is empty or equal to v. For
		// example, with rows [A, B, edited = A], it inserts at index 0 and removes index 3, giving
		// [A(edited), A, B].
		if (colname.equals("n_local") && !v.equalsIgnoreCase("")) {
			for (int i = 0; i < dados.size(); i++) {
				if ((getColValue("n_local", i).equalsIgnoreCase("") || getColValue("n_local", i).equalsIgnoreCase(v))) {
					dados.insertElementAt(dados.elementAt(nRow), i);
					dados.remove(nRow + 1);
					break;
				}

			}

		}

		if (colname.equals("rubricas_d")) {

			// The value chosen in rubricas_d is translated through CTabelas.Operacao and stored in
			// rubricas.
			String operacao = CTabelas.Operacao.lookup(1, v, 0);
			setColValue("rubricas", nRow, operacao);
		}
		if (colname.equals("total_siva") || colname.equals("taxa_iva")) {
			calcTotal();
		}
		// total_civa cannot hold a value while total_siva is empty.
		if (colname.equals("total_civa") && getColValue("total_siva",nRow).length() == 0) {
			setColValue("total_civa", nRow, "");
		}

		// calcular o total iva

		calctotals();
		// This runs after every edit, whichever column changed.
		numerar(0);
		handler.j.repaint();
	}

	/**
	 * Adds the non-empty total_siva and total_civa cells of all rows. For example, 1000 and 138.5
	 * give the text "1138.5".
	 */
	private void calctotals() {

		double invTotal = 0;
		for (int i = 0; i < dados.size(); i++) {
			if (!getColValue("total_siva",i).equals(""))
				invTotal += Double.parseDouble(getColValue("total_siva",i));
		}
		PAG.getJTextField_tot_s_iva().setText(String.valueOf(invTotal));

		invTotal = 0;
		for (int i = 0; i < dados.size(); i++) {
			if (!getColValue("total_civa",i).equals(""))
				invTotal += Double.parseDouble(getColValue("total_civa",i));
		}
		PAG.getJTextField_tot_c_iva().setText(String.valueOf(invTotal));

	}
	
	/**
	 * Reuses err_list when the caller passes one, so that messages from several tables can
	 * accumulate in one group.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.__garbage_stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização das Intervenções");

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("Intervenções", "Lista vazia"));
		}

		// todas as colunas visiveis sao obrigatorias
		for (int i = 0; i < dados.size(); i++) {
			
			// The mask has one character per column. When taxa_iva and total_civa are hidden, it
			// is "RRR--R".
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i,mask);
			for(int ii = 0;e != null && ii < e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col)); 
			}
		
		return err_list;
	}
	
	private String getMask(int nRow) { 
		StringBuffer mask = new StringBuffer(""); 
		for(int i = 0;i < cols.length;i++) {  
			if(cols[i].visible)
				mask.append("R"); 
			else 
				mask.append("-"); 
		} 
		 
		return mask.toString(); 
	} 
}
