/*
 * Holds the Proveitos table on the Variacoes_1 page: fixed rows from CTabelas.Variacoes_1 with
 * pre-operation, yearly and ano cruzeiro value columns. Other tables write into it: PrestServ
 * clears and refills row 1, the clear/set methods do the same for rows 0 and 8, and
 * on_update_rentab writes differences into row 0 or 3. Edits and on_update_rentab end with
 * autocalc so computed rows follow, and each source row decides whether its table row is editable
 * and which autocalc rule it gets.
 */
package fme;

class CBTabela_Variacoes_1 extends CBTabela
{
    public String getPagina()
    {
        return "Variacoes_1";
    }

    Frame_Variacoes_1 PAG = null;
    CBTabela_Variacoes_1()
    {
        force_xml = true;
        tag = "Proveitos";
	PAG = (Frame_Variacoes_1)fmeFrame.Paginas.getPage("Variacoes_1");
	if(PAG==null) return;
        
	started = true;

        PAG.getJTable_Variacoes_1().addKeyListener(new TableKeyListener(this));
        
        int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
        int anoC = anoB+CBData.MAX_ANO_CRUZ-1;
        on_update_limites(anoB,anoC);
        
        // One table row per entry of CTabelas.Variacoes_1. Each entry gives a code, a label, "S"
        // when the row is editable, and an autocalc rule or "*" for none.
        init_dados(CTabelas.Variacoes_1.data_table.size());
        ((CHTabQuadro)handler).start_rows();
        this.keyCol = 0;  // reset da key
	for ( int i=0; i<df_nlines; i++ ) {
	    String [] row = CTabelas.Variacoes_1.data_table.elementAt(i);
	    dados.elementAt(i)[0] = row[0];	
	    dados.elementAt(i)[1] = row[1];	
	    if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
	    if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];
	}
        PAG.setComponentSize(df_nlines);
    }

    int dif_anos;

    void on_update_limites(int anoB, int anoC)
    {
        if(!started) return;

        dif_anos = anoC-anoB;
        // Holds preop, one column per year from anoB to anoC, ano_c and n_ordem. With dif_anos = 4
        // that is 3+5+1+1 = 10 columns, with n_ordem at index 5+dif_anos.
        cols = new CHTabColModel[3+dif_anos+2+1];
        
        cols[0] = new CHTabColModel("rubrica", null, true, false, false, null);
        cols[1] = new CHTabColModel("rubrica_d", "Rubricas", false, false, true, null);
        cols[2] = new CHTabColModel("preop", "Pré-operação", true, true, true, CFLib.VLD_VALOR_S);
        
	int c=3;
	int n=1;
        int ano=anoB;
	for(; ano<=anoC; ano++){
            cols[c++] = new CHTabColModel("ano_"+n, Integer.toString(ano), true, true, true, CFLib.VLD_VALOR_S);
	    n++;
	}
        cols[c++] = new CHTabColModel("ano_c", "Ano<br>Cruzeiro", true, true, true, CFLib.VLD_VALOR_S);
        ano++;
	for(; ano<anoB+dif_anos; ano++){
            cols[c++] = new CHTabColModel("ano_"+n, null, false, false, false, null);
	    n++;
	}
	cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);

        
        init_handler(new CHTabQuadro(),PAG.getJTable_Variacoes_1());
        handler.width=PAG.getJScrollPane_Variacoes_1().getWidth();

        handler.set_col_text( 1, 0.395, null );
        handler.set_col_text( 2, 0.15, "R" );
	c=3;
	for(ano=anoB; ano<=anoC+1; ano++){
        handler.set_col_text(c++,0.120,"R");
        }
        
        // The code, label and n_ordem columns are left out of row calculations.
        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;
        
        c=3+dif_anos;
        cols[5+dif_anos].disable_row_calc = true;

        // init_handler installs a new CHTabQuadro, so the per-row editability and autocalc rules
        // must be set again. With no rows, this is left to the constructor, which applies them
        // after init_dados.
        if(df_nlines==0) return;
	
        ((CHTabQuadro)handler).start_rows();      
	for ( int i=0; i<df_nlines; i++ ) {
	    String [] row = CTabelas.Variacoes_1.data_table.elementAt(i);
	    if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
	    if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];
	}
    }

    void on_update(String colname,int nRow,String v)
    {    
        autocalc();
	// Renumbers the n_ordem column, which sits at index 5+dif_anos.
	numerar(5+dif_anos);
        handler.j.repaint();
    }
    
    /**
     * Blanks row 0 (the row on_update_rentab calls vendas) from column 2 onward, so that setVals
     * can refill it.
     */
    void clearVendasProd(){
         for(int i = 2;i < cols.length;i++){
             setColValue(cols[i].col_tag, 0, "");
         }
    }
    
    void clearCustosEsp(){
        for(int i = 2;i < cols.length;i++){
             setColValue(cols[i].col_tag, 8, "");
        }
    }
    
    /**
     * Row 1 receives the service totals from CBTabela_PrestServ; it is cleared before setPrest
     * adds each row's amounts.
     */
    void clearPrestServ(){
        for(int i = 2;i < cols.length;i++){
             setColValue(cols[i].col_tag, 1, "");
        }
    }
    
    /**
     * vals[i] is added to column i+2, so vals[0] lands in preop. Repeated calls accumulate, which
     * is why the matching clear must run first.
     */
    void setCustosEsp(double[] vals){
        double prev = 0.0;
        for(int i = 0;i < vals.length;i++){
             prev = _lib.to_double(getColValue(cols[i+2].col_tag, 8));
             setColValue(cols[i+2].col_tag, 8, _lib.to_string(prev+vals[i]));
        } 
    }
    
    /**
     * Same accumulation as setCustosEsp, into row 0.
     */
    void setVals(double[] vals){
        double prev = 0.0;
        for(int i = 0;i < vals.length;i++){
             prev = _lib.to_double(getColValue(cols[i+2].col_tag, 0));
             setColValue(cols[i+2].col_tag, 0, _lib.to_string(prev+vals[i]));
        }
    }
    
    /**
     * Same accumulation as setCustosEsp, into row 1.
     */
    void setPrest(double[] vals){
        double prev = 0.0;
        for(int i = 0;i < vals.length;i++){
             prev = _lib.to_double(getColValue(cols[i+2].col_tag, 1));
             setColValue(cols[i+2].col_tag, 1, _lib.to_string(prev+vals[i]));
        }
    }
    
    /**
     * For each post-operation column from index 3, writes the difference from the pre-operation
     * value; for example, val[0] = 100 and val[1] = 130 put "30.0" into the first year column.
     * Only "vendas" (row 0) and "servicos" (row 3) map to a row, and preop itself is not written.
     */
    void on_update_rentab(String row, double[] val){
        // row: vendas ou servicos
        int i = -1;
        if(row.equals("vendas"))        i = 0;
        else if(row.equals("servicos")) i = 3;
        
        // val[0] preop; val[] = anos + anoC, val[j] na coluna j+2 como em setVals
        for(int j = 1;j < 1+CBData.varInd+2;j++){
            dados.elementAt(i)[j+2] = Double.toString(val[j]-val[0]);
        }
        autocalc();
    }

    /**
     * Adds no checks of its own: it returns the given list, or a new empty group when none is
     * passed.
     */
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if ( err_list==null ) {
            err_list = new CHValid_Grp(this, "Estrutura de Variacoes (Recursos Variacoes_1)");
        }

        return err_list;
    }
}
