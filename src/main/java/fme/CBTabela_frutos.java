/*
 * Manages the table of fruit production expenses on the LocInter page. The constructor finds the
 * page, names its table and scroll pane, and calls updateUI, which defines sixteen columns and
 * their editors. Each cell edit goes to on_update. It fills in the expense code and unit from the
 * chosen heading, recomputes the row's totals, refreshes the page totals through calctotals, and
 * then has CBData recompute investments and renumber. Deleting a row, clearing the table and
 * setting geo data all update CBData's geo data and then call the page's enable_producao_frutos.
 * validar walks the rows and collects warnings, using getMask to say which columns each row needs.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_frutos extends CBTabela {
    public String getPagina() {
        return "LocInter";
    }
    /**
     * Stays null when the LocInter page is not found. In that case the constructor stops early and
     * every method that reads PAG depends on it being set.
     */
    Frame_LocInter PAG=null;
    CBTabela_frutos() {
        tag = "frutos";
        PAG = (Frame_LocInter) fmeFrame.Paginas.getPage("LocInter");
        // Without the page the constructor returns before started is set and before any columns or
        // key listener exist.
        if (PAG == null) return;
        PAG.getJTable_frutos().setName("frutos_Tabela");
        PAG.getJScrollPane_frutos().setName("frutos_ScrollPane");
        started = true;
        updateUI();
        PAG.getJTable_frutos().addKeyListener(new TableKeyListener(this));
    }

    void updateUI() {
        // The "with VAT" total field and its label follow the page's showIVA flag, so they are
        // shown only when VAT applies.
        PAG.getJTextField_tot_c_iva_frutos().setVisible(PAG.showIVA);
        PAG.jLabel_SubTitle121111111    .setVisible(PAG.showIVA);

        int c = 16; if (PAG.showIVA) c = 16;
        cols = new CHTabColModel[c];
        // Column order matters: getMask builds one character per index, and the handler setup
        // below refers to columns by number.
        cols[ 0] = new CHTabColModel("n_dossier",
                                     "<html>Nº no<br>Dossier</html>",
                                     true, false, true, null);
        cols[ 1] = new CHTabColModel("n_local","Local", true, true, true, null);
        cols[ 2] = new CHTabColModel("despesa",
                                     null,
                                     true, true, false, null);
        cols[ 3] = new CHTabColModel("despesa_d",
                                     "<html>Rubrica</html>",
                                     true, true, true, null);
        cols[ 4] = new CHTabColModel("desc",
                                     "<html>Descrição</html>",
                                     true, true, true, null);
        cols[ 5] = new CHTabColModel("unidade",
                                     "<html>Unidade<br>Física</html>",
                                     true, false, true, null);
        cols[ 6] = new CHTabColModel("qtd",
                                     "Quantidade",
                                     true, true, true, CFLib.VLD_VALOR_0);
        cols[ 7] = new CHTabColModel("valor_unit",
                                     "<html>Valor Unitário<br>(€)</html>",
                                     true, true, true, CFLib.VLD_VALOR_0);
        cols[ 8] = new CHTabColModel("s_iva",
                                     "<html>Total s/ IVA<br>(€)</html>",
                                     true, false, true, CFLib.VLD_VALOR_0);

        // The VAT rate and "with VAT" columns take PAG.showIVA as one of their flags, so those two
        // columns change with the page's VAT setting.
        cols[ 9] = new CHTabColModel("t_iva",
                                     "<html>Taxa IVA<br>(%)</html>",
                                        true, true, PAG.showIVA, CFLib.VLD_INT);
        cols[10] = new CHTabColModel("c_iva",
                                     "<html>Total c/ IVA<br>(€)</html>",
                                        true, false, PAG.showIVA, CFLib.VLD_VALOR_0);
        cols[11] = new CHTabColModel("val_res",
                                     "<html>Valor<br>Residual<br>(€)</html>",
                                     true, true, true, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("data",
                                     "<html>Data de<br>Realização<br>(aaaa/mm)</html>",
                                     true, true, true, CFLib.VLD_ANO_MES);
        cols[13] = new CHTabColModel("geo",
                                     "<html>GEO</html>",
                                     true, false, true, null);
              // The geo column is marked as a checkbox and paired with the set_col_check call on
              // index 13. Its value is written by on_update from geo_dir.
              cols[13].is_check = true;
        cols[14] = new CHTabColModel("geo_dir",
                                     "Cartografia [GEO]",
                                     true, true, false, null);
        cols[15] = new CHTabColModel("data2",
                                     "data",
                                     true, true, false, CFLib.VLD_ANO_MES);

        init_dados(14);
        init_handler(PAG.getJTable_frutos());

        handler. width = PAG.getJScrollPane_frutos().getWidth();
        handler.set_col_text    (0, 0.070,"C");
        handler.set_col_comboF  (1, 0.065, "C", CTabelas.N_Local1, 1, 100);
        handler.set_col_comboS  (3, 0.300, null, CTabelas.despesas_producao_frutos,1,700);
        handler.set_col_text    (4, 0.300,"C");
        handler.set_col_text    (5, 0.200,"C");
        handler.set_col_text    (6, 0.200,"C");
        handler.set_col_text    (7, 0.200,"C");
        handler.set_col_text    (8, 0.200,"C");
        // The VAT rate combo and the "with VAT" text editor are set up only when VAT is shown,
        // matching the two columns above.
        if (PAG.showIVA) {
            handler.set_col_comboS  (9, 0.200, null, CTabelas.Iva, 1, 100);
            handler.set_col_text   (10, 0.200,"C");
        }
        handler.set_col_text   (11, 0.200,"C");
        handler.set_col_text   (12, 0.200,"C");
        handler.set_col_check  (13, 0.050);
    }

    /**
     * Returns the row's investment as the "with VAT" total when VAT is shown, and as the "without
     * VAT" total otherwise.
     */
    public double getInvestimento(int nRow) {
        return PAG.showIVA
            ? _lib.to_double(getColValue("c_iva", nRow))
            : _lib.to_double(getColValue("s_iva", nRow));
    }

    void on_set_geo() {
        CBData.on_set_geo(this);
        // Refreshes the page's state after CBData has applied the geo change.
        PAG.enable_producao_frutos();
    }

/////////////////// HANDLER dependent code (ADD ROW) ////////////////////////
    void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
        String n_local= getColValue("n_local", row);
        CTabela N_local2 = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local2.dCol = 0;
        N_local2.cCol = 0;
        if (!CBData.LocalInv.dados.isEmpty() ) {
            for (int i=0; i <CBData.LocalInv.dados.size(); i++) {
                if (!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("") && CBData.LocalInv.getColValue("tipologia", i).equals("08") && !locs.contains(CBData.LocalInv.getColValue("n_local", i))) {
                    N_local2.data_table.add (CBData.LocalInv .dados.elementAt(i));
                    locs.add(CBData.LocalInv.getColValue("n_local", i));
                }
            }
        } else {
            N_local2.data_table = new Vector<String[]>();
        }
        N_local2 ._populateComboBox(cboFiltered, n_local);
    }

        /**
         * Fills the species combo from CBData.pesca rows whose n_local matches this row's n_local,
         * ignoring case, and whose especie is not empty. Rows with a blank n_local are skipped
         * even if this row's n_local is also blank.
         */
        void _populate_especies(SteppedComboBox cboFiltered, int row) {
            String n_local= getColValue("n_local", row);
            String especie = getColValue("especie", row);
            CTabela especies = new CTabela();
            especies.dCol=6;
            especies.cCol=6;
            if (!CBData.pesca.dados.isEmpty()) {
             for (int i=0; i <CBData.pesca.dados.size(); i++) {
               if (!CBData.pesca.getColValue("n_local", i).equalsIgnoreCase("")
                   && CBData.pesca.getColValue("n_local", i).equalsIgnoreCase(n_local)
                       && !CBData.pesca.getColValue("especie", i).equalsIgnoreCase("")
                       )
                 especies.data_table.add( CBData.pesca.dados.elementAt(i));
             }
            } else {
              especies.data_table = new Vector<String[]>();
            }
            especies._populateComboBox(cboFiltered, especie);
        }

    boolean on_del_row() {
        int row = handler.j.getSelectedRow();
        int rowCount = handler.j.getRowCount();
        // geo_dir is read before super.on_del_row() removes the row, because afterwards that index
        // points at another row or none. A value of -1 means no row is selected.
        String geo_dir = (row<rowCount && row !=-1) ? getColValue("geo_dir", row) : "";
        if (!super.on_del_row()) return false;
        CBData.delete_geo(geo_dir);
        PAG.enable_producao_frutos();
        return true;
    }
    public void clear() {
        // clear_geo receives the table before super.clear() empties it.
        CBData.clear_geo(this);
        super.clear();
        PAG.enable_producao_frutos();
    }

    boolean on_up_row() {
        // Renumbering runs only when the base class actually moved the row.
        if (!super.on_up_row()) return false;
        CBData.numerarMult(0);
        return true;
    }
    boolean on_copy_row() {
        if (!super.on_copy_row()) return false;
        CBData.numerarMult(0);
        return true;
    }

    void on_update(String colname, int nRow, String v) {
        // Looks up the expense code from its description (column 1 to column 0). It then takes
        // that expense's unit code from column 2 and turns it into the unit's description through
        // CTabelas.unidades.
        if ( colname.equals("despesa_d") ) {
            String desp = CTabelas.despesas_producao_frutos.lookup(1,v, 0);
            setColValue("despesa", nRow, desp);
            String desp_un = CTabelas.despesas_producao_frutos.lookup(0,desp, 2);
            String un = CTabelas.unidades.lookup(0, desp_un, 1);
            setColValue("unidade", nRow,un);
        }
        // geo becomes "1" when a cartography directory is set, and empty when it is cleared.
        if ( colname.equals("geo_dir") ) setColValue("geo", nRow, v.length()==0 ? "" : "1");
        if (colname.equals("qtd")){
            double q = _lib.to_double(getColValue(colname, nRow));
            String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
            // For unit codes "02" and "05" the quantity is rounded to a whole number, so 2.6
            // becomes "3". A zero quantity is left as typed.
            if(q!=0 && (un.equals("02") || un.equals("05"))){
                setColValue(colname, nRow, _lib.to_string(Math.round(q)));
            }
        }
        if ( colname.equals("val_res") ) calctotals();
        if (colname.equals("data")){

        }
        // Recomputes the row totals when quantity, unit value or VAT rate changes. For example,
        // qtd 3 and valor_unit 12.5 give s_iva 37.5.
        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") ) {
            double valSIva=_lib.to_double(getColValue("s_iva", nRow));
            double valCIva=_lib.to_double(getColValue("c_iva", nRow));
            String qt=getColValue("qtd", nRow);
            String valor_u=getColValue("valor_unit", nRow);
            double qtd=0,val_u=0;
            if(qt.length()>0) qtd = Double.parseDouble(qt);
            if(valor_u.length()>0) val_u = Double.parseDouble(valor_u);
            double val_s_iva= qtd* val_u;
            // A zero product empties s_iva, so clearing qtd or valor_unit clears the cell.
            setColValue("s_iva", nRow, val_s_iva != 0 ? _lib.to_string(_lib.round(val_s_iva)) : "");

            String valComIva="";
            String taxa_iva=getColValue("t_iva", nRow);

            // An empty VAT rate empties c_iva instead of treating the rate as zero.
            if(taxa_iva.length()==0) valComIva="";
            else {
                double valor=0; double taxa=0;
                // s_iva is read back from the cell just written, so c_iva is based on the rounded
                // value.
                if(!getColValue("s_iva", nRow).equals(""))
                valor= Double.parseDouble(getColValue("s_iva", nRow));
                if(!getColValue("t_iva", nRow).equals(""))
                    taxa= Double.parseDouble(taxa_iva)/100;
                double rata=0;
                // Under VAT regime "2" only the part of the VAT outside the pro-rata counts. With
                // s_iva 37.5, a rate of 23 and pro_rata 40, the factor is 1 + 0.23 × 0.6 = 1.138,
                // giving 42.675 before rounding. Under any other regime the factor is 1.23.
                if(CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
                    rata=CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100;

                valComIva=_lib.to_string(_lib.round(valor*(1+ taxa * (1 - rata))));
            }
              setColValue("c_iva", nRow, valComIva);
            calctotals();
        }
        // A change to the date also triggers this, because the realization date affects
        // investments, while a change to val_res does not.
        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data") )  CBData.calcInvestimentos();
        CBData.numerarMult(0);
        handler.j.repaint();
    }

    /**
     * Works out how much this row's investment changed, using c_iva when VAT is shown and s_iva
     * otherwise. For example, an old value of 100 and a new one of 130 give 30. When the old value
     * was 0, the whole current value counts.
     */
    void calcDif(double old_s_iva, double old_c_iva, int nRow) {
        double dif = 0;
        double prev = PAG.showIVA
            ? old_c_iva
            : old_s_iva;
        if (prev!=0) {
            dif = PAG.showIVA
                ? _lib.to_double(getColValue("c_iva",nRow))- old_c_iva
                : _lib.to_double(getColValue("s_iva",nRow))- old_s_iva;
        }
        else
            dif = PAG.showIVA
                ? _lib.to_double(getColValue("c_iva",nRow))
                : _lib.to_double(getColValue("s_iva",nRow));
        String parts[] = null;
        String ano="";
        // The year is the part of data before "/". Without a date, no investment is passed to
        // CBData.financ.
        if(!getColValue("data", nRow).equals("")) {
            parts= getColValue("data", nRow).split("/");
            ano=parts[0];
        }
        if (!ano.equals("")) CBData.financ.calcInvestimentos(dif, _lib.to_double(ano));
    }

    public double getTotal() {
        // Reads the "without VAT" total from the page field filled by calctotals, whatever showIVA
        // is.
        return _lib.to_double(PAG.getJTextField_tot_s_iva_frutos().getText());
    }

    private void calctotals() {
        double invTotal= 0;
        double invCiva=0;
        double valRes=0;
        // Empty cells are skipped, so rows with no values add nothing. Each sum is rounded to two
        // decimals before it is shown.
        for (int i=0; i<dados.size(); i++) {
            if (!getColValue("s_iva", i).equals(""))invTotal+=Double.parseDouble(getColValue("s_iva", i));
            if (!getColValue("c_iva", i).equals(""))invCiva+=Double.parseDouble(getColValue("c_iva", i));
            if (!getColValue("val_res", i).equals("")) valRes+=Double.parseDouble(getColValue("val_res",i));

        }
        PAG.getJTextField_tot_s_iva_frutos().setText  (String.valueOf(_lib.round(invTotal,2)));
        PAG.getJTextField_tot_c_iva_frutos().setText  (String.valueOf(_lib.round(invCiva,2)));
        // The residual-value total goes to the val_res_frutos field.
        PAG.getJTextField_val_res_frutos().setText  (String.valueOf(_lib.round(valRes,2)));
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing ();
        // A null list starts a new group for this table. A list passed in is added to and
        // returned, so messages from several tables can share one group.
        if (err_list == null) err_list = new CHValid_Grp(this,"Produção de frutos silvestres");

         if (isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("frut", "Lista vazia"));
        }

        for (int i=0; i < dados.size(); i++) {
          // Rows that rowEmpty treats as blank are not checked. An entirely empty table still gets
          // the "Lista vazia" message above.
          if (!rowEmpty(i)) {
            String mask = getMask(i);

            String un = CTabelas.unidades.lookup(1, getColValue("unidade", i), 0);
            // Unit code "07" needs a description giving the expense type and unit, and this is
            // reported as a warning ('W').
            if(un.equals("07") &&  getColValue("desc", i).equals(""))
                err_list.add_msg(new CHValid_Msg("desc", 'W',"Linha "+(i+1)+": Indicar o tipo e unidade da despesa no campo Descrição"));
            TabError[] e = isIncompletAll(i, mask);
            for (int ii=0; e!=null && ii<e.length; ii++) {
                err_list.add_msg( new
                       CHValid_Msg("incomplet",
                            e[ii].msg("Linha %L incompleta: %T - %o"),
                                    e[ii].row,e[ii].col));
            }

            // The investment start and end dates come from CBData.Operacao. When either one does
            // not parse to a date, its check is skipped.
            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
            Date d = null;
            if(! getColValue("data", i).equals("")){
                String s[]=getColValue("data", i).split("/");
                // A "yyyy/mm" date becomes the first day of that month. So when the start date
                // falls later in the same month, the row counts as earlier and is warned.
                d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
            }
            if( di != null && d != null && d.before(di) ) {
                err_list.add_msg( new CHValid_Msg("data1", 'W', "Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
            }
            if(df != null && d != null && df.before(d)) {
               err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
            }
          }
        }
        return err_list;
    }

/**
 * A row counts as empty only when despesa_d, qtd, valor_unit and t_iva are all empty. Other
 * columns, such as desc or data, are ignored.
 */
private boolean rowEmpty(int i) {
    if(getColValue("despesa_d", i).equals("") && getColValue("qtd", i).equals("") &&
       getColValue("valor_unit", i).equals("") && getColValue("t_iva", i).equals("")) return true;
    return false;
}
/**
 * Expense codes "07" and "08" need geo data, which getMask marks on the geo column.
 */
private boolean needGeo(int nRow) {
    if (getColValue("despesa", nRow).equals("07") || getColValue("despesa", nRow).equals("08"))
       return true;
    return false;
}

////////////// MASCARA///////////////////
    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("-R-R");
        String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
        if(un.equals("07") ) mask.append("R");
        else mask.append("-");

        mask.append("-RR-");
        if(PAG.showIVA) mask.append("--"); //tipo_iva não é R
        else mask.append("--");
        mask.append("-R");
        if(needGeo(nRow)) mask.append("R-"); //geo é R
        else mask.append("--");
        return mask.toString();
    }

}
