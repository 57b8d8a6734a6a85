/*
 * Backs the fishing ("pesca") expense table on the "LocInter" page. It builds 16 column models,
 * binds them to the page's JTable through a handler, and recomputes row values as cells change.
 * on_update derives the expense code and unit from the chosen rubrica and computes the totals
 * without and with IVA; calctotals then writes page-wide sums into the page's text fields. Row
 * delete, move, copy and clear also update geo data or renumber through CBData. validar checks
 * each non-empty row against a per-row mask and against the investment's start and end dates.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_especies extends CBTabela {

    @Override
    public String getPagina() {
        return "LocInter";
    }

    Frame_LocInter PAG = null;

    /**
     * When the "LocInter" page is not found, this returns before setting started, building the
     * columns or adding the key listener, so cols and handler stay unset.
     */
    CBTabela_especies() {
        this.tag = "pesca";
        this.PAG = (Frame_LocInter) fmeFrame.Paginas.getPage("LocInter");
        if (PAG == null) {
            return;
        }

        PAG.getJTable_especies().setName("pesca_Tabela");
        PAG.getJScrollPane_especies().setName("pesca_ScrollPane");
        this.started = true;
        updateUI();
        PAG.getJTable_especies().addKeyListener(new TableKeyListener(this));
    }

    /**
     * c is 16 in both branches, so the IVA columns 9 and 10 always exist and only their flag
     * follows showIVA. Columns 2, 11, 14 and 15 get no handler setup below, and columns 9 and 10
     * get it only when showIVA is on.
     */
    void updateUI() {
        PAG.getJTextField_tot_c_iva_pesca().setVisible(PAG.showIVA);
        PAG.jLabel_SubTitle12111.setVisible(PAG.showIVA);
        int c = 16;
        if (PAG.showIVA) {
            c = 16;
        }
        cols = new CHTabColModel[c];
        cols[0] = new CHTabColModel("n_dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);
        cols[1] = new CHTabColModel("n_local", "Local", true, true, true, null);
        cols[2] = new CHTabColModel("despesa", null, true, true, false, null);
        cols[3] = new CHTabColModel("despesa_d", "<html>Rubrica</html>", true, true, true, null);
        cols[4] = new CHTabColModel("desc", "<html>Descrição</html>", true, true, true, null);
        cols[5] = new CHTabColModel("unidade", "<html>Unidade<br>Física</html>", true, false, true, null);
        cols[6] = new CHTabColModel("qtd", "Quantidade", true, true, true, CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("valor_unit", "<html>Valor Unitário<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("s_iva", "<html>Total s/ IVA<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_0);
        cols[9] = new CHTabColModel("t_iva", "<html>Taxa IVA<br>(%)</html>", true, true, PAG.showIVA, CFLib.VLD_INT);
        cols[10] = new CHTabColModel("c_iva", "<html>Total c/ IVA<br>(€)</html>", true, false, PAG.showIVA, CFLib.VLD_VALOR_0);
        cols[11] = new CHTabColModel("val_res", "<html>Valor<br>Residual<br>(€)</html>", true, true, false, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("data", "<html>Data de<br>Realização<br>(aaaa/mm)</html>", true, true, true, CFLib.VLD_ANO_MES);
        cols[13] = new CHTabColModel("geo", "<html>GEO</html>", true, false, true, null);
        cols[13].is_check = true;
        cols[14] = new CHTabColModel("geo_dir", "Cartografia [GEO]", true, true, false, null);
        cols[15] = new CHTabColModel("data2", "data", true, true, false, CFLib.VLD_ANO_MES);

        init_dados(14);
        init_handler(PAG.getJTable_especies());
        handler.width = PAG.getJScrollPane_especies().getWidth();
        handler.set_col_text(0, 0.07, "C");
        handler.set_col_comboF(1, 0.065, "C", CTabelas.N_Local1, 1, 100);
        handler.set_col_comboS(3, 0.3, null, CTabelas.despesas_pesca, 1, 700);
        handler.set_col_text(4, 0.3, "C");
        handler.set_col_text(5, 0.2, "C");
        handler.set_col_text(6, 0.2, "C");
        handler.set_col_text(7, 0.2, "C");
        handler.set_col_text(8, 0.2, "C");
        if (PAG.showIVA) {
            handler.set_col_comboS(9, 0.2, null, CTabelas.Iva, 1, 100);
            handler.set_col_text(10, 0.2, "C");
        }
        handler.set_col_text(12, 0.2, "C");
        handler.set_col_check(13, 0.05);
    }

    @Override
    public double getInvestimento(int nRow) {
        // Picks the row's investment basis from the same showIVA switch as the totals: c_iva when
        // IVA is shown, otherwise s_iva.
        return (PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) : _lib.to_double(getColValue("s_iva", nRow)));
    }

    void on_set_geo() {
        CBData.on_set_geo(this);
        PAG.enable_pesca();
    }

    @Override
    boolean on_del_row() {
        // geo_dir is read before super.on_del_row removes the row, because afterwards the index no
        // longer points at it; with no selection (-1) or an index past the end it stays "".
        int row = handler.j.getSelectedRow();
        int rowCount = handler.j.getRowCount();
        String geo_dir = (row < rowCount && row != -1) ? getColValue("geo_dir", row) : "";
        if (!super.on_del_row()) {
            return false;
        }
        // Geo data is deleted only once the row removal has succeeded.
        CBData.delete_geo(geo_dir);
        PAG.enable_pesca();
        return true;
    }

    @Override
    public void clear() {
        // clear_geo gets this table before super.clear(), while its rows are still present.
        CBData.clear_geo(this);
        super.clear();
        PAG.enable_pesca();
    }

    @Override
    boolean on_up_row() {
        if (!super.on_up_row()) {
            return false;
        }
        // Numbering is refreshed only after a successful move; the copy below follows the same
        // order.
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

    /**
     * Fills the combo with LocalInv rows whose tipologia is "02" and whose n_local is non-empty,
     * keeping the first row for each n_local. Example: (A,02),(A,02),(B,01),(C,02) gives A then C.
     * The current line's n_local is passed as the selection.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int line) {
        String n_local = getColValue("n_local", line);

        CTabela N_local1 = new CTabela();
        Vector<String> locs = new Vector<>();
        N_local1.dCol = 0;
        N_local1.cCol = 0;

        if (!(CBData.LocalInv.dados.isEmpty())) {
            for (int i = 0; i < CBData.LocalInv.dados.size(); i++) {
                if (!CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase("")) {
                    if (CBData.LocalInv.getColValue("tipologia", i).equals("02") && !locs.contains(CBData.LocalInv.getColValue("n_local", i))) {
                        N_local1.data_table.add(CBData.LocalInv.dados.elementAt(i));
                        locs.add(CBData.LocalInv.getColValue("n_local", i));
                    }
                }
            }
        } else {
            // With no LocalInv rows the temporary table gets a fresh empty data_table, so the
            // combo is filled from nothing.
            N_local1.data_table = new Vector<>();
        }
        N_local1._populateComboBox(cboFiltered, n_local);
    }

    @Override
    void on_update(String colname, int nRow, String v) {

        // A residual value change only needs the sums refreshed, since no row total depends on it.
        if (colname.equals("val_res")) {
            calctotals();
        }

        if (colname.equals("despesa_d")) {
            // The displayed rubrica text (column 1) maps back to its code (column 0); that code's
            // column 2 gives a unit code, which unidades turns into the unit name shown in
            // "unidade".
            String desp = CTabelas.despesas_pesca.lookup(1, v, 0);
            setColValue("despesa", nRow, desp);
            String desp_un = CTabelas.despesas_pesca.lookup(0, desp, 2);
            String un = CTabelas.unidades.lookup(0, desp_un, 1);
            setColValue("unidade", nRow, un);
        }

        if (colname.equals("geo_dir")) {
            // geo is "1" whenever a geo directory is set, and "" when it is cleared.
            setColValue("geo", nRow, (v.length() == 0) ? "" : "1");
        }

        //Arredondar quantidades de unidades = "unidades"
        if (colname.equals("qtd")) {
            // Rounds quantities whose unit code is "02" or "05", e.g. 2.6 becomes 3. This runs
            // before the totals block, so s_iva uses the rounded quantity.
            double q = _lib.to_double(getColValue(colname, nRow));
            String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
            if (q != 0 && (un.equals("02") || un.equals("05"))) {
                setColValue(colname, nRow, _lib.to_string(Math.round(q)));
            }
        }

        if (colname.equals("data")) {

        }

        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")) {
            double old_s_iva = _lib.to_double(getColValue("s_iva", nRow));
            double old_c_iva = _lib.to_double(getColValue("c_iva", nRow));

            //Calculo do Valor Total s/ IVA: Qtd*Valor Unitario
            String qt = getColValue("qtd", nRow);
            String valor_u = getColValue("valor_unit", nRow);
            double qtd = 0, val_u = 0;
            // Empty cells count as 0; text that does not parse makes Double.parseDouble throw.
            if (qt.length() > 0) {
                qtd = Double.parseDouble(qt);
            }
            if (valor_u.length() > 0) {
                val_u = Double.parseDouble(valor_u);
            }
            // Example: qtd 3 and valor_unit 12.5 give 37.5.
            double val_s_iva = qtd * val_u;
            // A zero product empties s_iva.
            setColValue("s_iva", nRow, val_s_iva != 0 ? _lib.to_string(_lib.round(val_s_iva)) : "");

            //Calculo de Valor Total c/ IVA: s_iva*taxa_iva%
            String valComIva = "";

            String taxa_iva = getColValue("t_iva", nRow);
            // Without a rate, c_iva is emptied rather than set equal to s_iva.
            if (taxa_iva.length() == 0) {
                valComIva = "";
            } else {
                double valor = 0, taxa = 0;
                if (!getColValue("s_iva", nRow).equals("")) {
                    // This reads the s_iva just written, so a zero product gives valor 0.
                    valor = Double.parseDouble(getColValue("s_iva", nRow));
                }
                if (!getColValue("t_iva", nRow).equals("")) {
                    taxa = Double.parseDouble(taxa_iva) / 100;
                }
                double rata = 0;
                // Under regime "2" only the non-deductible share of IVA is added: c =
                // s*(1+taxa*(1-rata)). With s 100, rate 23 and pro_rata 40 this is
                // 100*(1+0.23*0.6) = 113.8; under other regimes rata is 0 and the result is 123.
                if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {
                    rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100;
                }
                valComIva = _lib.to_string(_lib.round(valor * (1 + (taxa * (1 - rata)))));
            }
            setColValue("c_iva", nRow, valComIva);
            // The sums are taken after c_iva is written, so the c/ IVA total includes this row's
            // new value.
            calctotals();
        }

        // Changes to data also trigger the investment recalculation, since it can move amounts
        // between years even when no total changes.
        if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data")) {
            CBData.calcInvestimentos();
        }

        // Renumbering runs after every update, whatever column changed.
        CBData.numerarMult(0);
        handler.j.repaint();
    }

    /**
     * dif is the change in the row's basis (c_iva when showIVA, else s_iva); when the old basis
     * was 0 it is the whole new value. Example: old 100 and new 150 give 50; old 0 and new 150
     * give 150. The year is the text before the first "/" in data, and rows without a date post
     * nothing.
     */
    void calcDif(double old_s_iva, double old_c_iva, int nRow) {
        double dif = 0, prev = (PAG.showIVA ? old_c_iva : old_s_iva);
        if (prev != 0) {
            dif = (PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) - old_c_iva : _lib.to_double(getColValue("s_iva", nRow)) - old_s_iva);
        } else {
            dif = (PAG.showIVA ? _lib.to_double(getColValue("c_iva", nRow)) : _lib.to_double(getColValue("s_iva", nRow)));
        }
        String[] partes = null;
        String ano = "";
        if (!getColValue("data", nRow).equals("")) {
            partes = getColValue("data", nRow).split("/");
            ano = partes[0];
        }
        if (!ano.equals("")) {
            CBData.financ.calcInvestimentos(dif, _lib.to_double(ano));
        }
    }

    /**
     * Parses the s/ IVA total field, so it reflects the last calctotals run rather than the
     * current rows.
     */
    public double getTotal() {
        return _lib.to_double(PAG.getJTextField_tot_s_iva_pesca().getText());
    }

    /**
     * Sums s_iva, c_iva and val_res over every row, skipping empty cells, and writes each rounded
     * to 2 decimals. The c/ IVA field is written even when it is hidden.
     */
    private void calctotals() {
        double invTotal = 0.0d;
        double invCiva = 0.0d;
        double valRes = 0.0d;

        for (int i = 0; i < dados.size(); i++) {
            if (!getColValue("s_iva", i).equals("")) {
                invTotal += Double.parseDouble(getColValue("s_iva", i));
            }
            if (!getColValue("c_iva", i).equals("")) {
                invCiva += Double.parseDouble(getColValue("c_iva", i));
            }

            if (!getColValue("val_res", i).equals("")) {
                valRes += Double.parseDouble(getColValue("val_res", i));
            }
        }

        PAG.getJTextField_tot_s_iva_pesca().setText(String.valueOf(_lib.round(invTotal, 2)));
        PAG.getJTextField_tot_c_iva_pesca().setText(String.valueOf(_lib.round(invCiva, 2)));
        PAG.getJTextField_val_res_pesca().setText(String.valueOf(_lib.round(valRes, 2)));
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        // Runs before any row is read; a null err_list gets a new group titled for this table.
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Gestão de Pesca nas Águas Interiores");
        }

        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("pesc", "Lista vazia"));
        }

        for (int i = 0; i < dados.size(); i++) {
            // Rows with no rubrica, quantity, unit value or rate are skipped, even if other cells
            // hold data.
            if (rowEmpty(i)) {
                continue;
            }

            String mask = getMask(i);

            String un = CTabelas.unidades.lookup(1, getColValue("unidade", i), 0);
            // Unit code "07" requires a description, reported as a warning.
            if (un.equals("07") && getColValue("desc", i).equals("")) {
                err_list.add_msg(new CHValid_Msg("desc", 'W', "Linha " + (i + 1) + ": Indicar o tipo e unidade da despesa no campo Descrição"));
            }

            // The mask decides which columns isIncompletAll checks; each error it returns becomes
            // one message with its row and column.
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }

            //val data
            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
            Date d = null;
            if (!getColValue("data", i).equals("")) {
                String[] s = getColValue("data", i).split("/");
                // A row date "yyyy/mm" becomes the first day of that month and must contain a "/".
                // When the investment starts mid-month, a row in that same month compares as
                // earlier and gets the warning.
                d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
            }

            if (di != null && d != null && d.before(di)) {
                err_list.add_msg(new CHValid_Msg("data1", 'W', "Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento"));
            }

            if (df != null && d != null && df.before(d)) {
                err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento"));
            }
        }
        return err_list;
    }

    /**
     * Only these four columns decide emptiness; a row holding just a local or a description counts
     * as empty.
     */
    private boolean rowEmpty(int i) {
        if (getColValue("despesa_d", i).equals("")
                && getColValue("qtd", i).equals("")
                && getColValue("valor_unit", i).equals("")
                && getColValue("t_iva", i).equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Expense codes 01–03 and 05–09 need geo data; 04 and every other code do not.
     */
    private boolean needGeo(int nRow) {

        if (getColValue("despesa", nRow).equals("01")
                || getColValue("despesa", nRow).equals("02")
                || getColValue("despesa", nRow).equals("03")
                || getColValue("despesa", nRow).equals("05")
                || getColValue("despesa", nRow).equals("06")
                || getColValue("despesa", nRow).equals("07")
                || getColValue("despesa", nRow).equals("08")
                || getColValue("despesa", nRow).equals("09")) {
            return true;
        }
        return false;
    }

    /**
     * Builds one character per column, 16 in all, position i matching column i; 'R' marks n_local,
     * despesa_d, qtd, valor_unit, data, desc when the unit code is "07", and geo only when needGeo
     * holds. Both IVA branches add "--", so the IVA columns are never marked. Example: unit not
     * "07" and expense "04" give "-R-R--RR----R---".
     */
    private String getMask(int nRow) {

        StringBuffer mask = new StringBuffer("-R-R");

        String un = CTabelas.unidades.lookup(1, getColValue("unidade", nRow), 0);
        if (un.equals("07")) {
            mask.append("R");
        } else {
            mask.append("-");
        }

        mask.append("-RR-");

        if (PAG.showIVA) {
            mask.append("--");
        } else {
            mask.append("--");
        }

        if (needGeo(nRow)) {
            mask.append("-RR-");
        } else {
            mask.append("-R--");
        }
        mask.append("-");

        return mask.toString();
    }
}
