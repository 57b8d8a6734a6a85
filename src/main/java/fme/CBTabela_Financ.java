/*
 * Builds and maintains the financing-structure grid: one row per entry of the base table `tab`,
 * one value column per year in a range, plus total, percentage and hidden order columns. The
 * constructor looks up the page, sets `started`, builds the columns through `on_update_limites`,
 * then copies row codes, editability, autocalc rules and notes from `tab`. After any year-value
 * edit, `on_update` refreshes the autocalc rows, row totals and percentages of the financing row.
 * The total on row 6 is pushed to the `invTotal` field of `CBData.Operacao`. `validar` requires
 * the financing and investment totals to match.
 */
package fme;

//------------------------------------------------------------------------
class CBTabela_Financ extends CBTabela {
  @Override
  public String getPagina() {
    return pag;
  }

  /**
   * Page that owns the JTable and the notes label; it stays null, and the object is left
   * unstarted, when the page lookup fails.
   */
  Frame_Financ PAG=null;
  CTabela tab = null;
  String pag = null;
  /**
   * Indexes of the rows whose first field in `tab` is "90" (`financiamento`) or "91"
   * (`investimento`); -1 until the constructor finds them.
   */
  int financiamento=-1;
  int investimento=-1;
  int elegivel=-1;

  /**
   * Inclusive year range shown as value columns; `val_0` maps to `ano_inicio`.
   */
  int ano_inicio;
  int ano_fim;

  /**
   * Index of the hidden `n_ordem` column, set by `on_update_limites` and used by `numerar`.
   */
  int ordcol = 0;

  //------------------------------------------------
  CBTabela_Financ (String page,String name, CTabela tab) {
    super();

    force_xml = true;
    tag = name;
    pag = page;
    this.tab = tab;
    
    PAG = (Frame_Financ )fmeFrame.Paginas.getPage(pag);
    if (PAG == null) { return; }
    // Must be set before `on_update_limites`, which returns immediately while `started` is false.
    started = true;
    PAG.getJTable_Financ1().addKeyListener( new TableKeyListener(this) );

    int anoI = CFLib.VLD_ANO_CAND.ano_inicial;
    // Six years in all: with anoF = anoI + 5 the grid gets `val_0` to `val_5`.
    int anoF = anoI + 6 -1;
    on_update_limites(anoI, anoF);

    // Row count comes from the base table, so `df_nlines` and `tab.data_table` are indexed in step
    // below.
    init_dados( tab.data_table.size() );
    ((CHTabQuadro )handler).start_rows();

    keyCol = 0;

    String nota = "";
    String sep = "";
    int n = 0;

    for (int i = 0; i < df_nlines; i++) {
      String[] row = tab.data_table.elementAt(i);

      if (row[0].equals("90")) { financiamento = i; }
      else if (row[0].equals("91")) {
        investimento = i;
      }

      dados.elementAt(i)[0] = row[0];
      dados.elementAt(i)[1] = row[1];

      // Base-table fields: [2] "S" keeps the row editable, [3] other than "*" is an autocalc rule,
      // [4] other than "*" is a note line.
      if (! row[2].equals("S")) {
        ((CHTabQuadro )handler).row_editable[i] = false;
      }
      if (! row[3].equals("*")) {
        ((CHTabQuadro )handler).row_autocalc[i] = row[3];
      }
      if (!row[4].equals("*")) {
        nota += sep + row[4];
        sep = "<br>";
        n++;
      }
    }
    // Notes are joined with `<br>` inside `<html>` so the label shows one note per line; with no
    // notes it shows an empty HTML label.
    PAG.jLabel_nota.setText("<html>" + nota + "</html>");
  }

  //-----------------------------------------
  public void calcInvestimentos(double val, double ano) {
    if ((ano < ano_inicio)||(ano > ano_fim)) { return; }
    // Converts a year to its column suffix, e.g. ano = ano_inicio + 2 gives `val_2`; years outside
    // the range are ignored above. The amount is added to the existing value on fixed row 6.
    int col = ( (int) ano) - ano_inicio;
    double prev = _lib.to_double(getColValue("val_" + col , 6));
    double novo = prev + val;
    setColValue("val_" + col, 6, _lib.to_string(novo));
  }

  //-----------------------------------------
  void on_update_limites(int anoI, int anoF) {
    if (! started) { return; }

    ano_inicio = anoI;
    ano_fim = anoF;

    int dif_anos = (anoF - anoI);

    // Column count is 2 fixed + (dif_anos + 1) years + 3 trailing, e.g. 11 columns for a six-year
    // range.
    cols = new CHTabColModel[2 + dif_anos + 1 + 3 ];

    cols[0] = new CHTabColModel("conta",null,true,false,false,null);
    cols[1] = new CHTabColModel("conta_d","Rubricas",false,false,true,null);
    int c = 2;
    int n = 0;
    for (int ano =anoI; ano <= anoF; ano++) {
      cols[c++] = new CHTabColModel("val_" + n,Integer.toString(ano),true,true,true, CFLib.VLD_VALOR_S);
      n++;
    }
    for (int ano =anoI+dif_anos+1; ano <= anoI + dif_anos; ano++) {
      cols[c++] = new CHTabColModel("val_" + n,null,false,false,false, null);
      n++;
    }
    cols[c++] = new CHTabColModel("total",  "Total",false,false,true, CFLib.VLD_VALOR_S);
    cols[c++] = new CHTabColModel("perc",  "%",false,false,true, CFLib.VLD_VALOR_S);
    ordcol = c;
    cols[c++] = new CHTabColModel("n_ordem",null, true,false,false,null);

    // A new handler is created each time, so column widths and the row flags below must be set
    // again on it.
    init_handler(new CHTabQuadro(),PAG.getJTable_Financ1());
    handler.width = PAG.getJScrollPane_Financ1().getWidth();

    handler.set_col_text (1, .30, null);
    c = 2;
    for (int ano =anoI; ano <= anoF; ano++) {
      handler.set_col_text (c++, .125, "R");
    }
    for (int ano =anoI+dif_anos+1; ano <= anoI + dif_anos; ano++) {
      c++;
    }
    handler.set_col_text (c++, .125, "R");
    handler.set_col_text (c++, .072, "R");

    // Disable Automatic Calc
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    // Skips the year columns to land on `total`; `total`, `perc` and `n_ordem` are excluded from
    // automatic row calculation.
    c = 2 + dif_anos + 1;
    cols[c++].disable_row_calc = true;
    cols[c++].disable_row_calc = true;
    cols[c++].disable_row_calc = true;

    //Restart da table
    if (df_nlines == 0) { return; }
    ((CHTabQuadro )handler).start_rows();

    //Update de Atributos das Linhas a partir da Tabela base
    for (int k = 0; k < df_nlines; k++) {
      String[] row = tab.data_table.elementAt(k);
      if (! row[2].equals("S")) {
        ((CHTabQuadro )handler).row_editable[k] = false;
      }
      if (! row[3].equals("*")) {
        ((CHTabQuadro )handler).row_autocalc[k] = row[3];
      }
    }
  }

  //-----------------------------------------
  public void fillTotals(double[] totals) {
    double total = 0;
    for(int i=0; i<totals.length;i++) {
      // `totals[i]` goes to column i + 2, the i-th year column, on row 6; their sum becomes that
      // row's total.
      setColValue(cols[i+2].col_tag, 6, _lib.to_string(totals[i]));
      total += totals[i];
    }
    this.setColValue("total", 6, _lib.to_string(total));
    CBData.Operacao.getByName("invTotal").setStringValue(this.getColValue("total", 6));
  }

  //-----------------------------------------
  @Override
  void on_update(String colname, int nRow, String v) {
    //Atualizar Auto-Calc
    if (colname.startsWith("val_")) {
      double total[] = new double[dados.size()];
      // Autocalc rows are refreshed first, so the row totals below include their new values.
      autocalc();
      for (int i = 0; i < dados.size(); i++) {
        double s = 0.0;
        int j = 2;
        for (int ano =ano_inicio; ano <= ano_fim; ano++) {
          s += _lib.to_double(dados.elementAt(i)[j]);
          j++;
        }
        // Each row total sums the value columns starting at index 2, one per year in the range,
        // rounded by `_lib.round`.
        total[i]= _lib.round(s);
        dados.elementAt(i)[getColIndex("total")] = Double.toString(total[i]);
      }
      if (financiamento != -1)
      for (int i = 0; i < dados.size(); i++) {
        if ((total[financiamento]!=0) && (i != investimento) && (i != elegivel)) {
          // Example: financing total 200 and a row total of 50 give 25.0. The result is blank when
          // the financing total is 0 or the row is the investment row.
          double perc = _lib.round( total[i] / total[financiamento] * 100.0);
          dados.elementAt(i)[getColIndex("perc") ] = Double.toString(perc);
        }
        else {
          dados.elementAt(i)[getColIndex("perc") ] = "";
        }
      }
    }
    // Runs on every update, not only year edits, so `invTotal` always follows row 6's total.
    CBData.Operacao.getByName("invTotal").setStringValue(this.getColValue("total", 6));

    //Numerar - Uso interno
    numerar(ordcol);

    handler.j.repaint();
  }

  //-----------------------------------------
  CHValid_Grp validar(CHValid_Grp err_list) {
    handler.__garbage_stop_editing();
    if (err_list == null) {
      err_list = new CHValid_Grp(this,"Estrutura de Financiamento (Recursos Financeiros)");
    }
    //Total Financiamento
    double ft = _lib.to_double(getColValue("total",financiamento));
    double it = _lib.to_double(getColValue("total",investimento));
    // Exact double comparison of the two row totals; a mismatch adds one error on the `total`
    // column.
    if (ft !=it) {
      err_list.add_msg(new CHValid_Msg("total","O Financiamento Total deve ser igual ao Investimento Total."));
    }
    return err_list;
  }
};
