/*
 * Edits the service-provision rows of the Rentab page. Each row has a type, a place, a
 * designation, an optional quality flag, a unit and a description, followed by quantity/unit-value
 * pairs for pre-operation, for each year from the first application year, and for the ano
 * cruzeiro. on_update_limites rebuilds the columns, the grouped header and the widths for a year
 * range. on_update keeps code and description columns in step, then calcVals multiplies each pair
 * and adds the totals into row 1 of CBData.Variacoes_1 before that table recalculates.
 */
package fme;

import java.util.Vector;

class CBTabela_PrestServ extends CBTabela
{
    /**
     * Copied from the page's show_quali when the table is built; it makes the qual column visible
     * and also shifts the header positions and the designation width.
     */
    boolean show=true;
    
    public String getPagina()
    {
        return "Rentab";
    }
    
    Frame_Rentab PAG = null;
    CBTabela_PrestServ()
    {
        tag = "PrestServ";
	PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
	// Without the Rentab page the constructor stops here and started stays unset, so
	// on_update_limites builds no columns.
	if(PAG==null) return;
	started = true;
	show=PAG.show_quali;
	
	PAG.getJTable_PrestServ().setName("prestserv_Tabela");
	PAG.getJScrollPane_PrestServ().setName("prestserv_SCrollPane");
        PAG.getJTable_PrestServ().addKeyListener(new TableKeyListener(this));
        int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
        // anoC is the last of MAX_ANO_CRUZ consecutive years; for example, 5 years from anoB gives
        // anoC = anoB+4.
        int anoC = anoB+CBData.MAX_ANO_CRUZ-1;
        on_update_limites(anoB,anoC);
    }

    int dif_anos;
    private int anoI;
    private int anoF;
    private int qAnoC;
    private int vAnoC;

    void on_update_limites(int anoB, int anoC)
    {
        if(!started) return;
        
        anoI = anoB;
        anoF = anoC;
                
        dif_anos = anoC-anoB;
        // Ten fixed columns, then a quantity/value pair for each of the dif_anos+1 years, the ano
        // cruzeiro pair, and n_ordem. With dif_anos = 4 that is 10+12+1 = 23 columns: years in
        // 10..19, quant_c at 20, val_c at 21 and n_ordem at 22.
        cols = new CHTabColModel[10+2*(dif_anos+2)+1];
        
        cols[0] = new CHTabColModel("tipo_d", "Tipologia de Investimento", true, true, true, null);
        cols[1] = new CHTabColModel("tipo", "Tipologia de Investimento", true, true, false, null);
        cols[2] = new CHTabColModel("n_local", "Local", true, true, true, null);
        cols[3] = new CHTabColModel("design", "Designacao", true, true, true, null);
        cols[4] = new CHTabColModel("qual", "Qualidade", true, true, show, null); cols[4].is_check=true;
        cols[5] = new CHTabColModel("unidade", null, true, false, false, null); // combo select -> oculta! 
        cols[6] = new CHTabColModel("unidade_d", "Unidade Física", true, true, true, null); 
        cols[7] = new CHTabColModel("desc", "Descrição", true, true, true, null);
        cols[8] = new CHTabColModel("quant_p", "Quantidade Pré-Operação", true, true, true, CFLib.VLD_VALOR_0);
        cols[9] = new CHTabColModel("val_p", "Valor Pré-Operação", true, true, true, CFLib.VLD_VALOR);
        
	int c=10;
	int n=1;
        int ano=anoB;
	for(; ano<=anoC; ano++){
            cols[c++] = new CHTabColModel("quant_"+n, "Quantidade "+ano, true, true, true, CFLib.VLD_VALOR_0);
            cols[c++] = new CHTabColModel("val_"+n, "Valor "+ano, true, true, true, CFLib.VLD_VALOR);
	    n++;
	}
        // qAnoC and vAnoC record the model indices of the ano cruzeiro pair.
        qAnoC = c;
        cols[c++] = new CHTabColModel("quant_c", "Quantidade Ano Cruzeiro", true, true, true, CFLib.VLD_VALOR_0);
        vAnoC = c;
        cols[c++] = new CHTabColModel("val_c", "Valor Ano Cruzeiro", true, true, true, CFLib.VLD_VALOR);
        ano++;
	for(; ano<anoB+dif_anos; ano++){
            cols[c++] = new CHTabColModel("quant_"+n, null, false, false, false, null);
            cols[c++] = new CHTabColModel("val_"+n, null, false, false, false, null);
	    n++;
	}
	cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);

        ui = new GroupableTableHeaderUI();
        ui.setH(3,PAG.getJTable_PrestServ());
        // Header positions count only visible columns (the hidden tipo and unidade are skipped),
        // so f moves every position after Designação by one when the quality column shows.
        int f = show?1:0;
        
	ui.add_col(0,0,1,3,"Tipologia<br>de<br>Investimento");
	ui.add_col(1,0,4+f,2,"Prestação de Serviços");
	ui.add_col(1,2,1,1,"Local");
	ui.add_col(2,2,1,1,"Designação");
	if(show) ui.add_col(3,2,1,1,"Qualid");
	ui.add_col(3+f,2,1,1,"Unid.Física");
	ui.add_col(4+f,2,1,1,"Descrição");
	ui.add_col(5+f,0,2,2,"Média Representativa<br>(Pré-Operação)");
	ui.add_col(5+f,2,1,1,"Quantidade");
	ui.add_col(6+f,2,1,1,"Valor Unitário");
	// Spans every year pair plus the ano cruzeiro pair, which is 2*(anoC-anoB+2) columns.
	ui.add_col(7+f,0,2*(anoC-anoB+2),1,"Pós-Operação");
        
	c=7+f;
	for(ano=anoB;ano<=anoC;ano++){
	    ui.add_col(c,1,2,1, Integer.toString(ano));
	    ui.add_col(c++,2,1,1,"Quantidade");
	    ui.add_col(c++,2,1,1,"Valor Unitário");
	}
	ui.add_col(c,1,2,1,"Ano Cruzeiro");
	ui.add_col(c++,2,1,1,"Quantidade");
	ui.add_col(c++,2,1,1,"Valor Unitário");
	PAG.getJTable_PrestServ().getTableHeader().setUI(ui);

        init_handler(PAG.getJTable_PrestServ());
        handler.width=PAG.getJScrollPane_PrestServ().getWidth()-21;
        handler.set_col_comboF( 0, 0.35, null, CTabelas.TipoFlor, 1,350);
        handler.set_col_comboF( 2, .065,"C", CTabelas.N_Local1, 1,100);
        // The designation loses 0.06 of width exactly when the 0.06-wide quality column is shown,
        // so the total width stays the same.
        handler.set_col_text(  3,0.35-0.06*f,null);
        handler.set_col_check( 4, .06);
        handler.set_col_comboS( 6,0.1,null,CTabelas.UniCMPC,1,140);
	handler.set_col_text(  7,0.30,"R");
        handler.set_col_text(  8,0.14,"R");
        handler.set_col_text(  9,0.14,"R");
	c=10;
	// Runs one pass past anoC so that the ano cruzeiro pair, which follows the year pairs, also
	// gets its widths.
	for(ano=anoB; ano<=anoC+1; ano++){
        handler.set_col_text(c++,0.14,"R");
        handler.set_col_text(c++,0.14,"R");
        }

	init_dados(12);
    }

    /**
     * Fills the place combo for a row with the distinct n_local values of CBData.LocalInv rows
     * whose tipologia equals this row's tipo, then selects the row's current n_local. Blank
     * n_local rows are skipped, a row whose tipo is "01" gets an empty list, and locs keeps only
     * the first LocalInv row for each n_local.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int row)
    {
	String n_local=getColValue("n_local",row);
	CTabela N_local = new CTabela();
        Vector<String> locs = new Vector<String>();
	
	// Both dCol and cCol point at column 0 of the copied LocalInv rows.
	N_local.dCol = 0;
	N_local.cCol = 0;
	
	if(!CBData.LocalInv.dados.isEmpty()){	    	
	 for(int i=0;i<CBData.LocalInv.dados.size();i++){
	    if(!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") && !getColValue("tipo",row).equals("01") && CBData.LocalInv.getColValue("tipologia",i).equalsIgnoreCase(getColValue("tipo",row)) && !locs.contains(CBData.LocalInv.getColValue("n_local",i))) {
                N_local.data_table.add(CBData.LocalInv.dados.elementAt(i));
                locs.add(CBData.LocalInv.getColValue("n_local",i));
            }
         }
	}
        else{
            N_local.data_table = new Vector();
        }
	
	 N_local._populateComboBox(cboFiltered,n_local);
    }
    
    /**
     * Filters the tipologia combo by the activities filled in CBData.Operacao, or clears the
     * filter when none of the checked fields is filled, then selects the row's current tipo_d.
     */
    void _filter_populate_tipos(SteppedComboBox cboFiltered, int row){
        String tipologia_d = getColValue("tipo_d", row);
           
        if(!CBData.Operacao.getByName("Mcin").isEmpty() || !CBData.Operacao.getByName("apiculturacheck").isEmpty() || !CBData.Operacao.getByName("prodCoguscheck").isEmpty()
        || !CBData.Operacao.getByName("prodAromcheck").isEmpty() || !CBData.Operacao.getByName("prodCondcheck").isEmpty() || !CBData.Operacao.getByName("prodMedscheck").isEmpty()
                || !CBData.Operacao.getByName("prodFrutscheck").isEmpty()){
            // Each condition sets one decimal digit of a six-character code: units when cin is
            // "0", hundreds for apicultura, thousands for prodCogus, ten-thousands for
            // prodArom/prodCond/prodMeds, and hundred-thousands for prodFruts. For example,
            // apicultura and prodFruts with cin not "0" give 100100, and apicultura alone gives
            // 100, padded to "000100".
            long filter = 0;
		    if(CBData.Operacao.getByName("cin").getStringValue().equals("0")) filter += 1;
                    if(!CBData.Operacao.getByName("apiculturacheck").isEmpty()) filter += 100;
                    if(!CBData.Operacao.getByName("prodCoguscheck").isEmpty())  filter += 1000;
                    if(!CBData.Operacao.getByName("prodAromcheck").isEmpty() || !CBData.Operacao.getByName("prodCondcheck").isEmpty() 
                                || !CBData.Operacao.getByName("prodMedscheck").isEmpty()) filter += 10000;
                    if(!CBData.Operacao.getByName("prodFrutscheck").isEmpty()) filter += 100000;
                    StringBuilder sb = new StringBuilder();
                    sb.append(filter);
                    while(sb.length()<6) sb.insert(0,"0");
                    CTabelas.TipoFlorF1.set_filterProd(2, sb.toString());
                }
                else CTabelas.TipoFlorF1.clear_combo();
            
                CTabelas.TipoFlorF1._populateComboBox(cboFiltered, tipologia_d);
    }
    
    /**
     * Blanks tipo and tipo_d in every row whose tipo is one of the codes in v; the other columns
     * keep their values.
     */
    void clearTipologia(Vector<String> v){
        for(int i=0;i<dados.size();i++){
            if(exists(v, getColValue("tipo", i))) {
                setColValue("tipo",i,"");
                setColValue("tipo_d",i,"");
            }
        }
    }
    
    private boolean exists(Vector<String> v,String s){
        for(String str:v) if(str.equals(s)) return true;
        return false;
    }
    
    /**
     * Whatever column changed, the totals are recomputed afterwards: calcVals refills row 1 of
     * CBData.Variacoes_1 before autocalc runs there, so that table's derived rows see the new
     * service amounts.
     */
    void on_update(String colname,int nRow,String v)
    {    
         // unidade and unidade_d mirror each other through CTabelas.UniCMPC, with the code in
         // column 0 and the description in column 1.
         if ( colname.equals("unidade") ) {
            String unidade_d=CTabelas.UniCMPC.lookup(0,v,1);
            setColValue("unidade_d",nRow,unidade_d);
        }
         if ( colname.equals("unidade_d") ) {
           String unidade=CTabelas.UniCMPC.lookup(1,v,0);
           setColValue("unidade",nRow,unidade);
                   
            }
         if ( colname.equals("tipo_d") ) {
           // Clearing the tipologia also clears the place, because the place list depends on tipo.
           if(v.equals("")) setColValue("n_local",nRow,v);
           String tipologia=CTabelas.TipoFlor.lookup(1,v,0);
           setColValue("tipo",nRow,tipologia);
                   
            }
        calcVals(); 
        CBData.Variacoes_1.autocalc();
        handler.j.repaint();
    }
    
    /**
     * Rebuilds the service contribution from scratch. Row 1 is cleared first because setPrest adds
     * to what is already there, so the result is the sum over all rows that have a tipo.
     */
    private void calcVals(){
        CBData.Variacoes_1.clearPrestServ();
        String tipo;
	for ( int i=0; i<dados.size(); i++ ) {
            tipo = getColValue("tipo", i);
            if(tipo.equals("")) continue;
            double tot = 0.0;
            int count = 0;
            // Slots are filled in column order: val_p first, then each year's val_, then val_c.
            double[] vals = new double[2+anoF-anoI+2];
	    for(int j = 0; j<cols.length; j++){
                // Every val_ column directly follows its quantity column, so j-1 is its pair; for
                // example, quant_1 = 10 and val_1 = 2.5 give 25 in vals[1].
                if(cols[j].col_tag.startsWith("val_")) { 
                    tot = _lib.to_double(getColValue(cols[j].col_tag,i))*_lib.to_double(getColValue(cols[j-1].col_tag,i)); // qtd * valor
                    vals[count] = tot;
                    tot = 0.0;
                    count++;
                    }
            }
            CBData.Variacoes_1.setPrest(vals);
	}
    }
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        handler.__garbage_stop_editing();
        if ( err_list==null ) {
            err_list = new CHValid_Grp(this, "Prestação de serviços");
        }
        // vi and qi give the column indices used for the val_ and quant_ cells; the pair loop
        // walks 1 + varInd + 1 of them.
        int [] vi = getVarIndex(CBData.varInd, "val_");
	int [] qi = getVarIndex(CBData.varInd, "quant_");

        for ( int i=0; i<dados.size(); i++ )
        {
            String mask = getMask(i);

            if ( isRowEmpty(i) ) continue;

            // The mask covers the descriptive columns only; the quantity/value columns are checked
            // by the pair loop below.
            TabError[] e = isIncompletAll(i,mask);
            for (int j=0;e!=null && j<e.length; j++){
                err_list.add_msg( new CHValid_Msg(e[j]) );
            }
            
            boolean one_at_least=false;
	    String [] row = dados.elementAt(i);

            for (int k=0; k<1 + CBData.varInd + 1; k++) {
		// A pair with either side filled must have both sides filled. A row with no filled pair at
		// all gets a single error on its first value column.
		if(row[vi[k]].length()!=0 || row[qi[k]].length()!=0) {
		    one_at_least = true;
		    if(row[vi[k]].length()==0) err_list.add_msg( new CHValid_Msg(new TabError(i,vi[k],this)) );
		    if(row[qi[k]].length()==0) err_list.add_msg( new CHValid_Msg(new TabError(i,qi[k],this)) );
                }
            }
            if(!one_at_least) err_list.add_msg( new CHValid_Msg(new TabError(i,vi[0],"Um par Quantidade / Valor Unitário")) );
        }

        return err_list;
    }

    /**
     * Builds one character per model column from tipo_d to desc, where R marks a required cell.
     * n_local is optional when tipo is "01", matching the empty place list for that type; qual is
     * required only when visible; the hidden unidade never is; desc is required only when unidade
     * is "10". For example, tipo "01", quality hidden and unidade "03" give "R--R--R-".
     */
    private String getMask(int nRow)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("R-");
	if(getColValue("tipo",nRow).equals("01")) sb.append("-");
	else sb.append("R");

	sb.append("R");

	if(getCol("qual").visible) sb.append("R-R");
	else sb.append("--R");

        sb.append(getColValue("unidade",nRow).equals("10")?"R":"-");
        return sb.toString();
    }
}
