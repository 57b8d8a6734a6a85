/*
 * Keeps the specific-cost table of the profitability page. Each row holds a pre-operation quantity
 * and unit value, one quantity/value pair for each year of the window and one for the cruise year.
 * on_update_limites rebuilds the column model and grouped header whenever the window changes; it
 * is called from the constructor and from the profitability record. Each cell edit runs on_update,
 * which keeps code and label columns in step and multiplies quantity by unit value per pair. The
 * products go to CBData.Variacoes_1 by the row's tipo and to CBData.Variacoes_2 by the location's
 * type, and both then recalculate.
 */
package fme;

import java.util.Iterator;
import java.util.Vector;

class CBTabela_CMPC extends CBTabela{
    public String getPagina(){return "Rentab";}
    Frame_Rentab 	PAG = null;
    /**
     * qAnoC and vAnoC hold the model indices of quant_c and val_c. anoI, anoF and dif_anos keep
     * the last window passed to on_update_limites, which calcVals and calcCustos use to size their
     * arrays.
     */
    private int		qAnoC, vAnoC, anoF, anoI;
    int			dif_anos;
    
    CBTabela_CMPC(){
	tag = "CMPC";
	PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
	if (PAG == null)
	    return;
	started = true;
	PAG.getJTable_CMPC().setName("cmpc_Tabela");
	PAG.getJScrollPane_CMPC().setName("cmpc_ScrollPane");
	PAG.getJTable_CMPC().addKeyListener(new TableKeyListener(this));//Listener de teclado
	//Init
	int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
	// The default window starts at the first candidate year and covers MAX_ANO_CRUZ years, with
	// anoC inclusive.
	int anoC = anoB + CBData.MAX_ANO_CRUZ - 1;
	on_update_limites(anoB, anoC);
    }
    /**
     * Does nothing until the constructor has found the page. Otherwise each call replaces cols,
     * the header UI and the handler column setup for the years anoB to anoC inclusive.
     */
    void on_update_limites(int anoB, int anoC){
	if (!started)
	    return;
	anoF = anoC;
	anoI = anoB;
	dif_anos = (anoC-anoB);
	// Nine fixed columns, dif_anos+1 year pairs, the cruise pair and n_ordem. Example: anoB 2020
	// and anoC 2026 give dif_anos 6, quant_1/val_1 to quant_7/val_7 at 9 to 22, quant_c 23, val_c
	// 24, n_ordem 25, for a length of 26.
	cols = new CHTabColModel[9 + (2*(dif_anos+2)) + 1];
        cols[0] = new CHTabColModel("tipo_d", "Tipologia de Investimento", true, true, true, null);
        cols[1] = new CHTabColModel("tipo", "Tipologia de Investimento", true, true, false, null);
        cols[2] = new CHTabColModel("n_local", "Local", true, true, true, null);
        cols[3] = new CHTabColModel("design", "Designa\u00e7\u00e3o", true, true, true, null);
        cols[4] = new CHTabColModel("unidade", null, true, false, false, null);
        cols[5] = new CHTabColModel("unidade_d", "Unidade F\u00edsica", true, true, true, null);
        cols[6] = new CHTabColModel("desc", "Descri\u00e7\u00e3o", true, true, true, null);
        cols[7] = new CHTabColModel("quant_p", "Quantidade Pr\u00e9-Opera\u00e7\u00e3o", true, true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("val_p", "Valor Pr\u00e9-Opera\u00e7\u00e3o", true, true, true, CFLib.VLD_VALOR);
        // Each val_ column must directly follow its quant_ column, because calcVals and calcCustos
        // read the quantity from the column just before a val_ column.
        int c = 9, n=1;
        for(int ano=anoB; ano<=anoC; ano++){
            cols[c++] = new CHTabColModel("quant_" + n, "Quantidade " + ano, true, true, true, CFLib.VLD_VALOR_0);
            cols[c++] = new CHTabColModel("val_" + n, "Valor " + ano, true, true, true, CFLib.VLD_VALOR);
            n++;
        }
        qAnoC = c;
        cols[c++] = new CHTabColModel("quant_c", "Quantidade Ano Cruzeiro", true, true, true, CFLib.VLD_VALOR_0);
        vAnoC = c;
        cols[c++] = new CHTabColModel("val_c", "Valor Ano Cruzeiro", true, true, true, CFLib.VLD_VALOR);
        int ano=anoC+2;
        while(ano<anoB+dif_anos){
            cols[c++] = new CHTabColModel("quant_" + n, null, false, false, false, null);
            cols[c++] = new CHTabColModel("val_" + n, null, false, false, false, null);
            n++;
            ano++;
        }
        cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);
	// Header positions count only the shown columns and leave out tipo and unidade, so the year
	// groups start at position 7 while their model columns start at 9.
	ui = new GroupableTableHeaderUI();
	ui.setH(3, PAG.getJTable_CMPC());
        ui.add_col(0, 0, 1, 3, "Tipologia<br>de<br>Investimento");
        ui.add_col(1, 0, 4, 2, "Custos espec\u00edficos");
        ui.add_col(1, 2, 1, 1, "Local");
        ui.add_col(2, 2, 1, 1, "Designa\u00e7\u00e3o");
        ui.add_col(3, 2, 1, 1, "Unid.F\u00edsica");
        ui.add_col(4, 2, 1, 1, "Descri\u00e7\u00e3o");
        ui.add_col(5, 0, 2, 2, "M\u00e9dia Representativa<br>(Pr\u00e9-Opera\u00e7\u00e3o)");
        ui.add_col(5, 2, 1, 1, "Quantidade");
        ui.add_col(6, 2, 1, 1, "Valor Unit\u00e1rio");
        // The post-operation group spans two columns per year plus two for the cruise year,
        // matching the pairs built above.
        ui.add_col(7, 0, (2*((anoC-anoB)+2)), 1, "P\u00f3s-Opera\u00e7\u00e3o");
        c=7;
        for(ano=anoB; ano<=anoC; ano++){
            ui.add_col(c, 1, 2, 1, Integer.toString(ano));
            ui.add_col(c++, 2, 1, 1, "Quantidade");
            ui.add_col(c++, 2, 1, 1, "Valor Unit\u00e1rio");
        }
        ui.add_col(c, 1, 2, 1, "Ano Cruzeiro");
        ui.add_col(c++, 2, 1, 1, "Quantidade");
        ui.add_col(c++, 2, 1, 1, "Valor Unit\u00e1rio");
        PAG.getJTable_CMPC().getTableHeader().setUI(ui);
	init_handler(PAG.getJTable_CMPC());
	handler.width = PAG.getJScrollPane_CMPC().getWidth() - 21;
	// Handler calls use model indices, unlike the header: 2 is n_local and 5 is unidade_d.
	handler.set_col_comboF(0, 0.35, null, CTabelas.TipoFlor, 1, 350);
	handler.set_col_comboF(2, 0.065, "C", CTabelas.N_Local1, 1, 100);
	handler.set_col_text(3, 0.35, null);
	handler.set_col_comboS(5, 0.1, null, CTabelas.UniCMPC, 1, 140);
	handler.set_col_text(6, 0.3, "R");
	handler.set_col_text(7, 0.14, "R");
	handler.set_col_text(8, 0.14, "R");
	c=9;
	// Running to anoC+1 covers the dif_anos+1 year pairs and then the cruise pair.
	for(ano=anoB; ano<=anoC+1; ano++){
	    handler.set_col_text(c++, 0.14, "R");
	    handler.set_col_text(c++, 0.14, "R");
	}
	init_dados(12);
    }
    /**
     * Fills a row's location combo with each distinct n_local from CBData.LocalInv whose tipologia
     * equals the row's tipo. A row with tipo 01 gets an empty list, and the row's current n_local
     * is passed along.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int row){
	String n_local = getColValue("n_local",row);
	CTabela N_local = new CTabela();
	Vector<String> locs = new Vector<String>();
	N_local.dCol = 0;
	N_local.cCol = 0;
	if(!CBData.LocalInv.dados.isEmpty()){
	    for (int i=0; i<CBData.LocalInv.dados.size(); i++){
		if(!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") 
		   && !getColValue("tipo", row).equals("01")
		   && CBData.LocalInv.getColValue("tipologia", i).equalsIgnoreCase(getColValue("tipo", row))
		   && !locs.contains(CBData.LocalInv.getColValue("n_local", i))){
		    N_local.data_table.add(CBData.LocalInv.dados.elementAt(i));
		    locs.add(CBData.LocalInv.getColValue("n_local", i));
		}
	    }
	}else
	    N_local.data_table = new Vector<String[]>();
	N_local._populateComboBox(cboFiltered, n_local);
    }
    /**
     * unidade and unidade_d hold the code and the label of the same unit, so editing either one
     * looks up the other in UniCMPC (code column 0, label column 1).
     */
    void on_update(String colname, int nRow, String v){
	if(colname.equals("unidade")){
	    String unidade_d = (CTabelas.UniCMPC).lookup(0, v, 1);
	    setColValue("unidade_d", nRow, unidade_d);
	}
	if(colname.equals("unidade_d")){
	    String unidade = (CTabelas.UniCMPC).lookup(1, v, 0);
	    setColValue("unidade", nRow, unidade);
	}
        // Only location changes and post-operation quantities or values feed calcCustos; the
        // pre-operation pair does not.
        if((colname.equals("n_local") || colname.startsWith("val_") || colname.startsWith("quant_")) && !colname.equals("val_p") && !colname.equals("quant_p")){
            calcCustos();
            CBData.Variacoes_2.autocalc();
        }
	// Clearing the tipology also clears n_local, since the location list depends on tipo.
	if(colname.equals("tipo_d")){
            if(v.equals(""))
                setColValue("n_local", nRow, v);
	    String tipologia = (CTabelas.TipoFlor).lookup(1, v, 0);
	    setColValue("tipo", nRow, tipologia);
	}
        calcVals();
	// 13 + 2*dif_anos is the model index of n_ordem, for example 25 when dif_anos is 6.
	numerar(13 + dif_anos*2);
        CBData.Variacoes_1.autocalc();
	handler.j.repaint();
    }
    /**
     * Rebuilds the costs sent to Variacoes_1 from every row with a tipo. Products appear in column
     * order: pre-operation, each year, then the cruise year.
     */
    private void calcVals(){
        CBData.Variacoes_1.clearCustosEsp();
        for(int i=0; i<dados.size(); i++){
            String tipo = getColValue("tipo", i);
            if(!tipo.equals("")){
                double tot = 0;
                int count = 0;
                // The length is dif_anos+4 while dif_anos+3 columns start with val_, so the last
                // slot stays 0. For example, dif_anos 6 gives 10 slots and 9 products.
                double[] vals = new double[(2+anoF)-anoI+2];
                for(int j=0; j<cols.length; j++){
                    if(cols[j].col_tag.startsWith("val_")){
                        // Example: quant_2 of 4 and val_2 of 2.5 store 10 in slot 2, after val_p
                        // in slot 0 and val_1 in slot 1.
                        tot = _lib.to_double(getColValue(cols[j].col_tag, i)) * 
                              _lib.to_double(getColValue(cols[j-1].col_tag, i));
                        vals[count] = tot;
                        tot = 0;
                        count++;
                    }
                }
                CBData.Variacoes_1.setCustosEsp(vals);
            }
        }
    }
    /**
     * Blanks tipo and tipo_d on every row whose tipo appears in v; n_local and the other columns
     * are left unchanged.
     */
    void clearTipologia(Vector<String> v){
        //remove tab
        for(int i=0; i<dados.size(); i++){
            if(exists(v, getColValue("tipo", i))){
                setColValue("tipo", i, "");
                setColValue("tipo_d", i, "");
            }
        }
    }
    private boolean exists(Vector<String> v, String s){
        Iterator<String> iterator = v.iterator();
        while(iterator.hasNext()){
            if(iterator.next().equals(s))
                return true;
        }
        return false;
    }
    /**
     * Builds a six-digit flag string for TipoFlorF1 from the operation's checks, counting digits
     * from the right. Digit 1 is set for cin 0, digit 3 for apiculturacheck, digit 4 for
     * prodCoguscheck, digit 5 for any of prodAromcheck, prodCondcheck or prodMedscheck, and digit
     * 6 for prodFrutscheck. Digit 2 is never set here.
     */
    void _filter_populate_tipos(SteppedComboBox cboFiltered, int row){
	long filter = 0;
	String tipologia_d = getColValue("tipo_d", row);
	if(!CBData.Operacao.getByName("Mcin").isEmpty() || !CBData.Operacao.getByName("apiculturacheck").isEmpty()
	   || !CBData.Operacao.getByName("prodCoguscheck").isEmpty() || !CBData.Operacao.getByName("prodAromcheck").isEmpty()
	   || !CBData.Operacao.getByName("prodCondcheck").isEmpty() || !CBData.Operacao.getByName("prodMedscheck").isEmpty()
	   || !CBData.Operacao.getByName("prodFrutscheck").isEmpty()){
	    // cin is only looked at when at least one of the checks above is set, Mcin included.
	    if(CBData.Operacao.getByName("cin").getStringValue().equals("0"))
		filter += 1;
	    if(!CBData.Operacao.getByName("apiculturacheck").isEmpty())
		filter += 100;	
	    if(!CBData.Operacao.getByName("prodCoguscheck").isEmpty())
		filter += 1000;
	    if(!CBData.Operacao.getByName("prodAromcheck").isEmpty() || !CBData.Operacao.getByName("prodCondcheck").isEmpty() 
	       || !CBData.Operacao.getByName("prodMedscheck").isEmpty())
		filter += 10000;
	    if(!CBData.Operacao.getByName("prodFrutscheck").isEmpty())
		filter += 100000;
	    // Left-padding keeps each flag at a fixed position. For example, Mcin with cin 0 gives 1,
	    // padded to 000001; apiculturacheck plus prodFrutscheck gives 100100.
	    StringBuilder sb = new StringBuilder();
	    sb.append(filter);
	    while(sb.length() < 6){
		sb.insert(0, "0");
	    }
	    CTabelas.TipoFlorF1.set_filterProd(2, sb.toString());
	}
	else
	    CTabelas.TipoFlorF1.clear_combo();
	CTabelas.TipoFlorF1._populateComboBox(cboFiltered, tipologia_d);
    }
    /**
     * Rebuilds the costs sent to Variacoes_2 for rows with a location, typed by the location
     * rather than by the row's tipo. Type 01 counts only when cin is 0; types 03, 04, 05 and 08 go
     * to their setters, and any other type is skipped.
     */
    void calcCustos(){
        CBData.Variacoes_2.clearCustos();
        for(int i=0; i<dados.size(); i++){
            if(!getColValue("n_local", i).equals("")){
                String tipo = CBData.LocalInv.getTipoFromLocal(getColValue("n_local", i));
                if(!tipo.equals("")){
                    double tot = 0;
                    int count = 0;
                    // The dif_anos+1 year products plus the cruise product fill all dif_anos+2
                    // slots, because val_p is excluded.
                    double[] vals = new double[anoF-anoI+2];
                    for(int j=0; j<cols.length; j++){
                        if(!cols[j].col_tag.equals("val_p") && !cols[j].col_tag.equals("quant_p") 
                        && cols[j].col_tag.startsWith("val_")){
                            tot = _lib.to_double(getColValue(cols[j].col_tag, i)) * 
                                  _lib.to_double(getColValue(cols[j-1].col_tag, i));
                            vals[count] = tot;
                            tot = 0;
                            count++;
                        }
                    }
                    if(tipo.equals("01") && CBData.Operacao.getByName("cin").v.equals("0"))
                        CBData.Variacoes_2.setCinegetica(vals);
                    else if(tipo.equals("03"))
                        CBData.Variacoes_2.setApicultura(vals);
                    else if(tipo.equals("04") || tipo.equals("05") || tipo.equals("08"))
                        CBData.Variacoes_2.setOutros(vals);
                }
            }
        }
    }
    CHValid_Grp validar(CHValid_Grp err_list){
	// Ends cell editing through the handler before any row is read.
	handler.__garbage_stop_editing();
	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Custo especificos");
	// The indices depend on CBData.varInd, the span set by the profitability record. The loop
	// below reads varInd+2 entries: the year pairs plus the cruise pair.
	int[] valIdx = getVarIndex(CBData.varInd, "val_");
	int[] qtIdx = getVarIndex(CBData.varInd, "quant_");
	for (int i=0; i<dados.size(); i++){
	    String mask = getMask(i);
	    if (isRowEmpty(i))
		continue;
	    // isIncompletAll checks the fixed columns against the mask built by getMask.
	    TabError[] errors = isIncompletAll(i, mask);
	    for (int k=0; errors != null && k<errors.length; k++) {
		err_list.add_msg(new CHValid_Msg(errors[k]));
	    }
	    String[] row = dados.elementAt(i);
	    boolean one_at_least = false;
	    // A pair with only one of quantity and value filled flags the empty cell. A row with no
	    // pair filled gets a single message at the first value column.
	    for(int j=0; j<1 + CBData.varInd + 1; j++){
		if(!(row[valIdx[j]].length() == 0 && row[qtIdx[j]].length() == 0)){
		    one_at_least = true;
		    if(row[valIdx[j]].length() == 0)
			err_list.add_msg(new CHValid_Msg(new TabError(i, valIdx[j], this)));
		    if(row[qtIdx[j]].length() == 0)
			err_list.add_msg(new CHValid_Msg(new TabError(i, qtIdx[j], this)));
		}
	    }
	    if(!one_at_least){
		err_list.add_msg(new CHValid_Msg(new TabError(i, valIdx[0], "Um par Quantidade / Valor Unit\u00e1rio")));
	    }
	}//for (i tabelas)
	return err_list;
    }
    /**
     * Yields one character per model column from tipo_d to desc, for example R-RR-R- for tipo 02
     * with unidade 05. n_local gets '-' for tipo 01, the type for which _populate_n_local2 offers
     * no locations, and desc gets R only when unidade is 10.
     */
    private String getMask(int nRow){
	StringBuilder sb = new StringBuilder("R-");
	//local
	if(getColValue("tipo", nRow).equals("01"))
	    sb.append("-");
	else
	    sb.append("R");
	sb.append("R-R");
	sb.append(getColValue("unidade", nRow).equals("10")?"R":"-");
	return sb.toString();
    }
}
