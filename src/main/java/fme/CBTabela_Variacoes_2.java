/*
 * Builds the variations cost grid. Its rows come from the Variacoes_2 reference table. Its columns
 * are one per year from the candidate start year through the cruise-year span, then a cruise-year
 * column and an ordering column. The set* methods and on_update_rentab add figures into fixed
 * rows, and autocalc then recomputes the formula rows. on_update_limites rebuilds the columns with
 * a new handler and then reapplies the per-row flags.
 */
package fme;

class CBTabela_Variacoes_2 extends CBTabela {

	public String getPagina() { return "Variacoes_2"; }

	Frame_Variacoes_2 PAG=null;

	int dif_anos;
	
	
	CBTabela_Variacoes_2() {
		force_xml=true;
		tag="Custos";
		PAG = (Frame_Variacoes_2)fmeFrame.Paginas.getPage("Variacoes_2");
		// Without the page, started stays false, so on_update_limites returns at once and no
		// columns or rows are built.
		if (PAG==null) return;
		started=true;
		PAG.getJTable_Variacoes_2().addKeyListener(new TableKeyListener(this));
		int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
		int anoC=anoB+CBData.MAX_ANO_CRUZ-1;
		on_update_limites(anoB, anoC);
		
		// Rows are filled only after the columns exist. Each reference row gives the code and
		// label. "S" in its third field keeps the row editable, and any fourth field other than
		// "*" becomes its autocalc formula.
		init_dados(CTabelas.Variacoes_2.data_table.size());
		((CHTabQuadro)handler).start_rows();
		
		keyCol=0;
		for(int i=0; i<df_nlines; i++) {
			String row[]=CTabelas.Variacoes_2.data_table.elementAt(i);
			dados.elementAt(i)[0] = row[0];
			dados.elementAt(i)[1] = row[1];
			if (!row[2].equals("S"))
				((CHTabQuadro)handler).row_editable[i]=false;
			if (!row[3].equals("*"))
				((CHTabQuadro)handler).row_autocalc[i]=row[3];
		}
		PAG.setComponentSize(df_nlines);
	}

	void clearCustos() {
		// Blanks rows 1 to 3 in every column from index 2, so the accumulating set* methods below
		// start from empty cells.
		for(int i=2; i<cols.length; i++) {
			setColValue(cols[i].col_tag, 1, "");
			setColValue(cols[i].col_tag, 2, "");
			setColValue(cols[i].col_tag, 3, "");
		}
	}
		
	void setCinegetica(double[] vals) {
		double prev=0.0;
		for(int i=0; i<vals.length; i++) {
			// Adds each value to what row 2 already holds, with vals[0] going to the first year
			// column (index 2); setApicultura and setOutros do the same on rows 3 and 1.
			prev = _lib.to_double(getColValue(cols[i+2].col_tag, 2));
			setColValue(cols[i+2].col_tag, 2, _lib.to_string(prev+vals[i]));
		}
	}

	void setApicultura(double[] vals) {
		double prev=0.0;
		for(int i=0; i<vals.length; i++) {
			prev = _lib.to_double(getColValue(cols[i+2].col_tag, 3));
			setColValue(cols[i+2].col_tag, 3, _lib.to_string(prev+vals[i]));
		}
	}

	void setOutros(double[] vals) {
		double prev=0.0;
		for(int i=0; i<vals.length; i++) {
			prev = _lib.to_double(getColValue(cols[i+2].col_tag, 1));
			setColValue(cols[i+2].col_tag, 1, _lib.to_string(prev+vals[i]));
		}
	}

	void on_update_limites(int anoB, int anoC) {
		if (!started) return;
		dif_anos=anoC-anoB;
		// With anoC = anoB + 3, dif_anos is 3 and the array holds 8 columns: code, label, four
		// year columns, the cruise year, and n_ordem at index 7.
		cols= new CHTabColModel[2+dif_anos+2+1];

		//		0                        1     2            3            4      5     6
		cols[0]= new CHTabColModel("rubrica"     , null ,  true ,false  ,false, null	);
		cols[1]= new CHTabColModel("rubrica_d"   , "Rubricas", false,false  , true, null	);
		
		int c=2, n=1;
		for(int ano=anoB; ano<=anoC; ano++, n++)
			cols[c++]= new CHTabColModel("ano_"+n , Integer.toString(ano), true, true , true, CFLib.VLD_VALOR_S);

		cols[c++]= new CHTabColModel("ano_c", "Ano<br>Cruzeiro", true, true , true, CFLib.VLD_VALOR_S);
		
		int ultimo=anoB+dif_anos;
		
		for(int ano=anoC+1; ano<=ultimo; ano++, n++)
			cols[c++]= new CHTabColModel("ano_"+n , null	     , false,false	, false, null		);

		cols[c++]= new CHTabColModel("n_ordem"   , null       , true,false , false, null		);

		// A new handler replaces the previous one, so the row flags are set again at the end.
		init_handler(new CHTabQuadro(),PAG.getJTable_Variacoes_2());		
		handler.width = PAG.getJScrollPane_Variacoes_2().getWidth();
		handler.set_col_text(1, 0.395, null);

		c=2;
		for(int ano=anoB; ano<=anoC+1; ano++) {
			handler.set_col_text(c++, 0.12, "R" );
		}

		// The label, the code and n_ordem (index 4+dif_anos) take no part in row calculations.
		cols[ 0].disable_row_calc=true;
		cols[ 1].disable_row_calc=true;

		c=2+dif_anos;
		cols[4+dif_anos].disable_row_calc=true;

		if (df_nlines==0) return;
		((CHTabQuadro)handler).start_rows();
		for(int i=0; i<df_nlines; i++) {
			String row[]=CTabelas.Variacoes_2.data_table.elementAt(i);
			if (!row[2].equals("S"))
				((CHTabQuadro)handler).row_editable[i]=false;
			if (!row[3].equals("*"))
				((CHTabQuadro)handler).row_autocalc[i]=row[3];
		}
	}
	
	
	
	void on_update(String colname, int nRow, String v) {
		autocalc();
		// 4+dif_anos is the n_ordem column, so ordering numbers are rewritten after every edit.
		numerar(4+dif_anos);
handler.j.repaint();
	}
	
	void on_update_rentab(String row, double[] val) {
		int i=-1;
		if (row.equals("custos"))
			i=1;
		// Only the "custos" row (index 1) is written, each value relative to val[0]: with varInd 1
		// and val {10,15,12,20}, columns 3, 4 and 5 get "5.0", "2.0" and "10.0".
		for(int j=1; j<1+CBData.varInd+2; j++) {
			dados.elementAt(i)[j+2] = Double.toString(val[j]-val[0]);
		}
		autocalc();
	}
	
	/**
	 * Adds no messages of its own; it only creates the group when none is passed in.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null)
			err_list=new CHValid_Grp(this, "Estrutura de Variacoes (Recursos Variacoes_2)");
		return err_list;
	}
}
