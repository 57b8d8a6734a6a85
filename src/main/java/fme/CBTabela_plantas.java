/*
 * Keeps the editable table of plant production expenses on the "LocInter" page: it builds the
 * column models, fills row values as cells change and writes sums into the page's total fields.
 * Each edit goes through on_update, which fills the dependent cells of that row (code, unit,
 * totals without and with VAT), recomputes the page totals and calls the shared investment and
 * numbering routines in CBData. Row removal and clearing also release the row's GEO data and
 * refresh the page's production controls. validar checks each non-empty row against a per-row mask
 * of required columns and against the investment start and end dates.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_plantas extends CBTabela {

    @Override
    public String getPagina() {
        return "LocInter";
    }
    /**
     * Stays null when the page lookup in the constructor fails; later methods use it without a
     * check, so they depend on the page being found.
     */
    Frame_LocInter PAG = null;

    /**
     * If the "LocInter" page is missing, the constructor returns early, leaving started false and
     * the table with no columns or key listener.
     */
    CBTabela_plantas() {
        tag = "plantas";
        PAG = (Frame_LocInter) fmeFrame.Paginas.getPage("LocInter");
        if (PAG == null) {
            return;
        }
        PAG.getJTable_plantas().setName("plantas_Tabela");
        PAG.getJScrollPane_plantas().setName("plantas_ScrollPane");
        started = true;
        updateUI();
        PAG.getJTable_plantas().addKeyListener(new TableKeyListener(this));
    }
    //--------------------------------------------------------------------------

    void updateUI() {
        PAG.getJTextField_tot_c_iva_plantas().setVisible(PAG.showIVA);
        PAG.jLabel_SubTitle12111111.setVisible(PAG.showIVA);
        // Both branches give 16, so the column count stays the same whether or not VAT is shown.
        int c = PAG.showIVA ? 16 : 16;
        cols = new CHTabColModel[c];
        cols[0] = new CHTabColModel("n_dossier", "<html>N\u00ba no<br>Dossier</html>", true, false, true, null);
        cols[1] = new CHTabColModel("n_local", "Local", true, true, true, null);
        cols[2] = new CHTabColModel("despesa", null, true, true, false, null);
        cols[3] = new CHTabColModel("despesa_d", "<html>Rubrica</html>", true, true, true, null);
        cols[4] = new CHTabColModel("desc", "<html>Descri\u00e7\u00e3o</html>", true, true, true, null);
        cols[5] = new CHTabColModel("unidade", "<html>Unidade<br>F\u00edsica</html>", true, false, true, null);
        cols[6] = new CHTabColModel("qtd", "Quantidade", true, true, true, CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("valor_unit", "<html>Valor Unit\u00e1rio<br>(\u20ac)</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("s_iva", "<html>Total s/ IVA<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);

        // The VAT rate and total with VAT pass PAG.showIVA where the other columns pass a fixed
        // flag, so these two columns follow the page's VAT setting.
        cols[9] = new CHTabColModel("t_iva", "<html>Taxa IVA<br>(%)</html>", true, true, PAG.showIVA, CFLib.VLD_INT);
        cols[10] = new CHTabColModel("c_iva", "<html>Total c/ IVA<br>(\u20ac)</html>", true, false, PAG.showIVA, CFLib.VLD_VALOR_0);

        cols[11] = new CHTabColModel("val_res", "<html>Valor<br>Residual<br>(\u20ac)</html>", true, true, true, CFLib.VLD_VALOR_0);

        cols[12] = new CHTabColModel("data", "<html>Data de<br>Realiza\u00e7\u00e3o<br>(aaaa/mm)</html>", true, true, true, CFLib.VLD_ANO_MES);
        cols[13] = new CHTabColModel("geo", "<html>GEO</html>", true, false, true, null);
        cols[13].is_check = true;
        cols[14] = new CHTabColModel("geo_dir", "Cartografia [GEO]", true, true, false, null);
        cols[15] = new CHTabColModel("data2", "data", true, true, false, CFLib.VLD_ANO_MES);

        // Columns 2, 14 and 15 are built with a false fifth argument and get no handler setup
        // below, so they hold values that have no editor.
        init_dados(14);
        init_handler(PAG.getJTable_plantas());
        // The fractions given below are applied against this width, which is read from the scroll
        // pane at the time of the call.
        handler.width = PAG.getJScrollPane_plantas().getWidth();
        handler.set_col_text(0, 0.07, "C");
        handler.set_col_comboF(1, 0.065, "C", CTabelas.N_Local1, 1, 100);
        handler.set_col_comboS(3, 0.3, null, CTabelas.despesas_producao_plantas, 1, 700);
        handler.set_col_text(4, 0.3, "C");
        handler.set_col_text(5, 0.2, "C");
        handler.set_col_text(6, 0.2, "C");
        handler.set_col_text(7, 0.2, "C");
        handler.set_col_text(8, 0.2, "C");
        // The VAT rate combo and the c/ IVA text column get an editor only when VAT is shown,
        // which matches their column flags.
        if (PAG.showIVA) {
            handler.set_col_comboS(9, 0.2, null, CTabelas.Iva, 1, 100);
            handler.set_col_text(10, 0.2, "C");
        }
        handler.set_col_text(11, 0.2, "C");
        handler.set_col_text(12,  0.2,"C");
        handler.set_col_check(13, 0.05);
    }

    @Override
    public double getInvestimento(int nRow) {
        return PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) : _lib.to_double(getColValue("s_iva", nRow));
    }

    void on_set_geo() {
        CBData.on_set_geo(this);
        PAG.enable_producao_plantas();
    }

    /**
     * Fills the combo with the "n_local" entries from CBData.LocalInv whose tipologia is "05".
     * Only the first row for each n_local is kept, and the current row's n_local is passed as the
     * value to select.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int row) {

        String n_local = getColValue("n_local", row);
        CTabela N_local2 = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local2.dCol = 0;
        N_local2.cCol = 0;

        // The locs vector drops duplicates. If two LocalInv rows share an n_local, only the first
        // one's full row reaches the combo.
        if (!CBData.LocalInv.dados.isEmpty()) {
            for (int i = 0; i < CBData.LocalInv.dados.size(); i++) {
                if (!(CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase(""))
                        && CBData.LocalInv.getColValue("tipologia", i).equals("05")
                        && !locs.contains(CBData.LocalInv.getColValue("n_local", i))) {
                    N_local2.data_table.add(CBData.LocalInv.dados.elementAt(i));
                    locs.add(CBData.LocalInv.getColValue("n_local", i));
                }
            }

        } else {
            N_local2.data_table = new Vector<String[]>();
        }

        N_local2._populateComboBox(cboFiltered, n_local);

    }

    /**
     * Fills the combo from CBData.pesca rows whose n_local matches this row's n_local, ignoring
     * case, and whose especie is not empty; columns 6 are used for display and code.
     */
    void _populate_especies(SteppedComboBox cboFiltered, int row) {

        String n_local = getColValue("n_local", row);
        String especie = getColValue("especie", row);
        CTabela especies = new CTabela();

        especies.dCol = 6;
        especies.cCol = 6;

        if (!CBData.pesca.dados.isEmpty()) {

            for (int i = 0; i < CBData.pesca.dados.size(); i++) {

                if (!(CBData.pesca.getColValue("n_local", i).equalsIgnoreCase("")) && CBData.pesca.getColValue("n_local", i).equalsIgnoreCase(n_local)
                        && !(CBData.pesca.getColValue("especie", i).equalsIgnoreCase(""))) {

                    especies.data_table.add(CBData.pesca.dados.elementAt(i));
                }
            }

        } else {
            especies.data_table = new Vector<String[]>();
        }

        especies._populateComboBox(cboFiltered, especie);

    }

    @Override
    boolean on_del_row() {
        int row = handler.j.getSelectedRow();
        int rowCount = handler.j.getRowCount();
        String geo_dir = (row < rowCount && row != -1) ? getColValue("geo_dir", row) : "";
        if (!super.on_del_row()) {
            return false;
        }

        CBData.delete_geo(geo_dir);
        PAG.enable_producao_plantas();
        return true;
    }

    @Override
    public void clear() {
        // The GEO data is cleared first, while the rows that reference it still exist, and only
        // then are the rows themselves cleared.
        CBData.clear_geo(this);
        super.clear();
        PAG.enable_producao_plantas();
    }

    @Override
    boolean on_up_row() {
        // Rows are renumbered only when the move succeeded; a refused move leaves the numbering
        // unchanged.
        if (!super.on_up_row()) {
            return false;
        }
        CBData.numerarMult(0);
        return true;
    }

    @Override
    boolean on_copy_row() {
        if (!super.on_copy_row()) {
            return false;
        }
        CBData.numerarMult(0);
        return true;
    }

    @Override
    void on_update(String colname, int nRow, String v) {
        if (colname.equals("val_res")) {
            calctotals();
        }
        if (colname.equals("despesa_d")) {
            // Changes the chosen description into its code (column 1 to column 0), then the code's
            // unit code (column 2), then the unit's display name. The code goes into the hidden
            // "despesa" column and the name into "unidade".
            String desp = CTabelas.despesas_producao_plantas.lookup(1, v, 0);
            setColValue("despesa", nRow, desp);
            String desp_un = CTabelas.despesas_producao_plantas.lookup(0, desp, 2);
            String un = CTabelas.unidades.lookup(0, desp_un, 1);
            setColValue("unidade", nRow, un);
        }
        if (colname.equals("geo_dir")) {
            setColValue("geo", nRow, v.length() == 0 ? "" : "1");
        }
        if (colname.equals("qtd")) {
            double q = _lib.to_double(getColValue(colname, nRow));
            String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
            // For unit codes "02" and "05" the quantity is rounded to a whole number, so 2.6
            // becomes "3"; a zero quantity is left as typed.
            if (q != 0 && (un.equals("02") || un.equals("05"))) {
                setColValue(colname, nRow, _lib.to_string(Math.round(q)));
            }
        }
        if (colname.equals("data")) {
        }
        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")) {
            double old_s_iva = _lib.to_double(getColValue("s_iva", nRow));
            double old_c_iva = _lib.to_double(getColValue("c_iva", nRow));

            String qt = getColValue("qtd", nRow);
            String valor_u = getColValue("valor_unit", nRow);
            double qtd = 0.0;
            double val_u = 0.0;
            // Empty cells count as 0; a non-numeric string here would make Double.parseDouble
            // throw.
            if (qt.length() > 0) {
                qtd = Double.parseDouble(qt);
            }
            if (valor_u.length() > 0) {
                val_u = Double.parseDouble(valor_u);
            }
            double val_s_iva = qtd * val_u;

            // When the product is zero, s_iva is emptied, and c_iva below is worked out from 0.
            setColValue("s_iva", nRow, val_s_iva != 0 ? _lib.to_string(_lib.round(val_s_iva)) : "");

            String valComIva = "";
            String taxa_iva = getColValue("t_iva", nRow);
            // With no VAT rate the total with VAT is blanked, not set equal to the total without
            // VAT.
            if (taxa_iva.length() == 0) {
                valComIva = "";
            } else {
                double valor = 0;
                double taxa = 0;
                if (!getColValue("s_iva", nRow).equals("")) {
                    valor = Double.parseDouble(getColValue("s_iva", nRow));
                }
                if (!getColValue("t_iva", nRow).equals("")) {
                    taxa = Double.parseDouble(taxa_iva) / 100.00;
                }
                // under regime "2" only the non-deductible share of VAT (pro rata) is added
                double rata = 0;
                if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {
                    rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.00;
                }
                // Example: s_iva 100 and rate 23 give 123; with regime "2" and pro_rata 40 the
                // result is 100 × (1 + 0.23 × 0.6) = 113.8.
                valComIva = _lib.to_string(_lib.round(valor * (1.00 + taxa * (1.00 - rata))));
            }
            setColValue("c_iva", nRow, valComIva);
            calctotals();
        }
        // A change of date also reaches the investment recalculation, because it can move the
        // amount to a different year.
        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data")) {
            CBData.calcInvestimentos();
        }
        CBData.numerarMult(0);
        handler.j.repaint();
    }

    //-----------------------------------------------------------
    void calcDif(double old_s_iva, double old_c_iva, int nRow) {
        // Works out the change in the row's shown total (with or without VAT, depending on the
        // page setting). When the old value was 0 the whole new value counts; for example, old 100
        // and new 150 give 50, while old 0 and new 150 give 150.
        double dif = 0;
        double prev = PAG.showIVA ? old_c_iva : old_s_iva;
        if (prev != 0) {
            dif = PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) - old_c_iva : _lib.to_double(getColValue("s_iva", nRow)) - old_s_iva;
        } else {
            dif = PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) : _lib.to_double(getColValue("s_iva", nRow));
        }
// caso tenha a data logo poder ser calculado
        String[] partes = null;
        String ano = "";
        // The year is the part of "data" before the first "/". When the date is empty, no
        // investment update is made.
        if (!getColValue("data", nRow).equals("")) {
            partes = getColValue("data", nRow).split("/");
            ano = partes[0];
        }
        if (!ano.equals("")) {
            CBData.financ.calcInvestimentos(dif, _lib.to_double(ano));
        }
    }

    //---------------------------------------------------
    public double getTotal() {
        // Reads the sum without VAT back from the page field, so it is only as current as the last
        // calctotals run.
        return _lib.to_double(PAG.getJTextField_tot_s_iva_plantas().getText());
    }

    //---------------------------------------------------
    private void calctotals() {
        // Sums three columns over every row and skips empty cells; each sum is rounded to two
        // decimals before it is written into its page field.
        double invTotal = 0;
        double invCiva = 0;
        double valRes = 0;
        for (int i = 0; i < dados.size(); i++) {
            if (!getColValue("s_iva", i).equals("")) {
                invTotal = invTotal + Double.parseDouble(getColValue("s_iva", i));
            }
            if (!getColValue("c_iva", i).equals("")) {
                invCiva = invCiva + Double.parseDouble(getColValue("c_iva", i));
            }
            if (!getColValue("val_res", i).equals("")) {
                valRes = valRes + Double.parseDouble(getColValue("val_res", i));
            }
        }
        PAG.getJTextField_tot_s_iva_plantas().setText(String.valueOf(_lib.round(invTotal, 2)));
        PAG.getJTextField_tot_c_iva_plantas().setText(String.valueOf(_lib.round(invCiva, 2)));
        PAG.getJTextField_val_res_plantas().setText(String.valueOf(_lib.round(valRes, 2)));
    }

    //---------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        // A group is created only when none is passed in; otherwise the messages are added to the
        // caller's group, which is also what gets returned.
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Produção de plantas aromáticas,  condimentares e medicinais");
        }
        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("plant", "Lista vazia"));
        }
        for (int i = 0; i < dados.size(); i++) {
            // Rows with no rubrica, quantity, unit value or VAT rate are skipped, so placeholder
            // rows do not cause "incomplete" errors.
            if (rowEmpty(i)) {
                continue;
            }
            String mask = getMask(i);
            String un = CTabelas.unidades.lookup(1, getColValue("unidade", i), 0);
            // Unit code "07" needs a description, and a missing one gives a warning; the mask adds
            // the same column as required.
            if (un.equals("07")) {
                if (getColValue("desc", i).equals("")) {
                    err_list.add_msg(new CHValid_Msg("desc", 'W', "Linha " + (i + 1) + ": Indicar o tipo e unidade da despesa no campo Descrição"));
                }
            }
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }

            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
            Date d = null;
            if (!getColValue("data", i).equals("")) {
                String[] s = getColValue("data", i).split("/");
                // A "aaaa/mm" value becomes the first day of that month, so a row in the month the
                // investment starts is not flagged unless the start is later than the 1st.
                d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
            }
            // Each date check runs only when both dates were parsed, so a missing or unparseable
            // start, end or row date skips that check.
            if (di != null && d != null) {
                if (d.before(di)) {
                    err_list.add_msg(new CHValid_Msg("data1", 'W', "Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento"));
                }
            }

            if (df != null && d != null) {

                if (df.before(d)) {
                    err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento"));
                }
            }
        }
        return err_list;
    }

    //---------------------------------------------------
    private boolean rowEmpty(int i) {
        // Other columns, such as Local or Descrição, do not count: a row with only those filled is
        // still treated as empty.
        if (getColValue("despesa_d", i).equals("") && getColValue("qtd", i).equals("")
                && getColValue("valor_unit", i).equals("") && getColValue("t_iva", i).equals("")) {
            return true;
        }
        return false;
    }

    //---------------------------------------------------
    private boolean needGeo(int nRow) {
        // Only the expense codes "07" and "08" in the hidden "despesa" column make the GEO column
        // required.
        if (!getColValue("despesa", nRow).equals("07") && !getColValue("despesa", nRow).equals("08")) {
            return false;
        }
        return true;
    }

    //---------------------------------------------------
    // one character per column: 'R' marks a required column, '-' an optional one
    private String getMask(int nRow) {
        // The characters line up with the cols indices 0 to 14: n_local, despesa_d, qtd,
        // valor_unit and data are always required, desc only for unit code "07", and geo only when
        // needGeo holds. For example, expense code "07" with some other unit gives
        // "-R-R--RR----RR-".
        StringBuffer mask = new StringBuffer("-R-R");
        String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
        if (un.equals("07")) {
            mask.append("R");
        } else {
            mask.append("-");
        }
        mask.append("-RR-");
        // Both branches add "--", so the VAT rate and total with VAT are optional whether or not
        // VAT is shown.
        if (PAG.showIVA) {
            mask.append("--");
        } else {
            mask.append("--");
        }
        mask.append("-R");
        if (needGeo(nRow)) {
            mask.append("R-");
        } else {
            mask.append("--");
        }
        return mask.toString();
    }

}
