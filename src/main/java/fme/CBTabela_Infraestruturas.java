/*
 * Manages the infrastructure-interventions grid on the "Intervencoes" page. Each attribute is a
 * pair: a hidden code column and a visible description column edited through a combo. `updateUI`
 * rebuilds the 25 columns, showing the VAT columns only when the page's `showIVA` is set, and then
 * recomputes totals. `on_update` maps descriptions back to codes, recomputes the total with VAT,
 * and triggers `autocalc_Montante` when date and total are both present. It also keeps the `geo`
 * flag in step with `geo_dir`. `validar` reports an empty list and incomplete rows.
 */
package fme;

//------------------------------------------------------------------------
class CBTabela_Infraestruturas extends CBTabela {
  @Override
  public String getPagina() {
    return "Intervencoes";
  }

  Frame_Intervencoes PAG=null;
  /**
   * Copy of the page's VAT-visibility flag, refreshed on each `updateUI`.
   */
  boolean showIVA;
  //------------------------------------------------
  CBTabela_Infraestruturas () {
    super();

    tag = "Infraestruturas";

    PAG = (Frame_Intervencoes )fmeFrame.Paginas.getPage("Intervencoes");
    if (PAG == null) { return; }

    PAG.getJTable_infraestruturas().setName("Infraestruturas");
    showIVA = PAG.showIVA;
    // `updateUI` returns at once unless `started` is set, so this must come first.
    this.started = true;

    updateUI();

    PAG.getJTable_infraestruturas().addKeyListener( new TableKeyListener(this) );

    // Fixed capacity of 11 rows.
    init_dados(11);
  }

  //------------------------------------------------
  void on_set_geo() {
    CBData.on_set_geo(this);
    // After the shared geo handling, the page's local promoter controls are enabled.
    PAG.enable_PromLocal();
  }
  
  //--------------------------------------------------
  public void updateUI() {
    if (! started) { return; }
    showIVA = PAG.showIVA;

    // Columns are rebuilt on each call, so a change of `showIVA` takes effect by calling this
    // again.
    cols = new CHTabColModel[25];

    cols[0] = new CHTabColModel("n_dossier","Nº. Dossier",true,false,true,null);
    cols[1] = new CHTabColModel("inv",null,true,true,false,null);
    cols[2] = new CHTabColModel("inv_d","Investimento",true,true,true,null);
    cols[3] = new CHTabColModel("declive",null,true,true,false,null);
    cols[4] = new CHTabColModel("declive_d","Declive",true,true,true,null);
    cols[5] = new CHTabColModel("sub_roc",null,true,true,false,null);
    cols[6] = new CHTabColModel("sub_roc_d","Substrato rochoso",true,true,true,null);
    cols[7] = new CHTabColModel("elems",null,true,true,false,null);
    cols[8] = new CHTabColModel("elems_d","Elementos Grosseiros",true,true,true,null);
    cols[9] = new CHTabColModel("tipo_veg",null,true,true,false,null);
    cols[10] = new CHTabColModel("tipo_veg_d","<html>Tipo<br>de<br>Vegetação</html>",true,true,true,null);
    cols[11] = new CHTabColModel("alt_veg","<html>Altura<br>Vegetação<br>(cm)</html>",true,true,true,CFLib.VLD_VALOR);
    cols[12] = new CHTabColModel("est_caminho",null,true,true,false,null);
    cols[13] = new CHTabColModel("est_caminho_d","<html>Estado<br>Caminho</html>",true,true,true,null);
    cols[14] = new CHTabColModel("alarg_caminho",null,true,true,false,null);
    cols[15] = new CHTabColModel("alarg_caminho_d","<html>Alargamento<br>Caminho</html>",true,true,true,null);
    cols[16] = new CHTabColModel("propria",null,true,true,false,null);
    cols[17] = new CHTabColModel("propria_d","<html>Própria (rede<br>viária a construir)</html>",true,true,true,null);
    cols[18] = new CHTabColModel("comprimento","<html>Comprimento<br>(km)</html>",true,true,true,CFLib.VLD_VALOR);
    cols[19] = new CHTabColModel("total_siva","Total S/IVA",true,true,true,CFLib.VLD_VALOR);
    // `taxa_iva` and `total_civa` are visible only when `showIVA` is set; their widths below are
    // set only in that case.
    cols[20] = new CHTabColModel("taxa_iva","Taxa IVA",true,true,showIVA,CFLib.VLD_PERC);
    cols[21] = new CHTabColModel("total_civa","Total C/IVA",true,false,showIVA,CFLib.VLD_VALOR);
    cols[22] = new CHTabColModel("data_rel","<html>Data de<br>Realização<br>(A/M)</html>",true,true,true,CFLib.VLD_ANO_MES);
    cols[23] = new CHTabColModel("geo","GEO",true,false,true,null);
    // `geo` is a check column; `on_update` sets it from `geo_dir`.
    cols[23].is_check= true;
    cols[24] = new CHTabColModel("geo_dir", "Cartografia [GEO]",true,true,false,null);

    init_handler(PAG.getJTable_infraestruturas() );
    handler.width = PAG.getJScrollPane_infraestruturas().getWidth();

    handler.set_col_text (0, .1,"C");
    handler.set_col_comboS (2, .14,null,CTabelas.Investimento,1,150);
    handler.set_col_comboS (4, .10,null,CTabelas.Declive,1,50);
    handler.set_col_comboS (6, .17,null,CTabelas.SubRoc,1,130);
    handler.set_col_comboS (8, .19,null,CTabelas.ElemsGross,1,50);
    handler.set_col_comboS (10, .12,null,CTabelas.TipoVege,1,50);
    handler.set_col_text (11, .12,"C");
    handler.set_col_comboS (13, .11,null,CTabelas.EstadoCaminho,1,100);
    handler.set_col_comboS (15, .15,null,CTabelas.SimNao,1,25);
    handler.set_col_comboS (17, .16,null,CTabelas.SimNao,1,25);
    handler.set_col_text (18, .12,"C");
    handler.set_col_text (19, .11,"C");
    if(showIVA){
        handler.set_col_text (20, .1,"C");
        handler.set_col_text (21, .11,"C");
    }
    handler.set_col_text (22, .11,"C");
    handler.set_col_check (23, .07);
    
    calcTotal();
  }

  public void calcTotal(){
     // Empty rows are skipped, and a blank `total_siva` blanks `total_civa`. Without VAT shown,
     // `total_civa` is a copy of `total_siva`.
     if(this.isEmpty()) return;
     for(int i=0; i<dados.size();i++){
         if(this.isRowEmpty(i)) continue;
         String val=this.getColValue("total_siva", i);
         if (val.equals("")) this.setColValue("total_civa", i, val);
         else if (!showIVA) this.setColValue("total_civa", i, val);
         else {
            double rata=0, perc=0;
            if(getColValue("taxa_iva",i).equals("")) perc =0;
            else {
                // Both `taxa_iva` and `total_siva` are read with `Integer.parseInt`, so they must
                // hold whole-number text.
                perc = Integer.parseInt(getColValue("taxa_iva",i));
                perc = (perc/100);
            }
            // The pro-rata share is applied only when `regime_iva` is "2"; otherwise rata stays 0.
            if(CBData.RegimeIva.getByName("regime_iva").v.equals("2")) 
               rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100;
            // Example: total 1000, rate 23, pro-rata 40 under regime "2" gives 1000 × (1 + 0.23 ×
            // 0.6) = 1138.0.
            perc = Integer.parseInt(val)*(1+(perc*(1-rata)));
            setColValue("total_civa",i,String.valueOf(perc));
         }
        
     }
  }
  //-----------------------------------------
  @Override
  boolean on_del_row(){
    // These overrides return the base result unchanged.
    if(!super.on_del_row()) return false;
    return true;
  }
  @Override
  boolean on_up_row(){
    if(super.on_up_row()== false) return false;
    return true;
  }
  @Override
  boolean on_copy_row(){
    if(super.on_copy_row()== false) return false;
    return true;
  }
  //-----------------------------------------
  @Override
  void on_update(String colname, int nRow, String v) {
     if (colname.equals("inv_d")) {
         // Each description column maps back to its hidden code through the same lookup from
         // column 1 to column 0 of its table.
         String inv = CTabelas.Investimento.lookup(1,v,0);
         setColValue("inv", nRow, inv);
     }
     if (colname.equals("declive_d")) {
         String declive = CTabelas.Declive.lookup(1,v,0);
         setColValue("declive", nRow, declive);
     }
     if (colname.equals("sub_roc_d")) {
         String sub_roc = CTabelas.SubRoc.lookup(1,v,0);
         setColValue("sub_roc", nRow, sub_roc);
     }
     if (colname.equals("elems_d")) {
         String elems = CTabelas.ElemsGross.lookup(1,v,0);
         setColValue("elems", nRow, elems);
     }
     if (colname.equals("tipo_veg_d")) {
         String tipo_veg = CTabelas.TipoVege.lookup(1,v,0);
         setColValue("tipo_veg", nRow, tipo_veg);
     }
     if (colname.equals("est_caminho_d")) {
         String est_caminho = CTabelas.EstadoCaminho.lookup(1,v,0);
         setColValue("est_caminho", nRow, est_caminho);
     }
     if (colname.equals("alarg_caminho_d")) {
         String alarg_caminho = CTabelas.SimNao.lookup(1,v,0);
         setColValue("alarg_caminho", nRow, alarg_caminho);
       }
     if (colname.equals("propria_d")) {
         String propria = CTabelas.SimNao.lookup(1,v,0);
         setColValue("propria", nRow, propria);
       }
     // Recomputes every row, not only `nRow`.
     if(colname.equals("total_siva") || colname.equals("taxa_iva")){
        calcTotal();
     }
     if(colname.equals("total_siva")||colname.equals("taxa_iva")||colname.equals("data_rel")){
       // `autocalc_Montante` runs only when the row has both a date and a total with VAT.
       if(getColValue("data_rel", nRow).length()==0 ||
           getColValue("total_civa", nRow).length()==0) {}
       else { autocalc_Montante(); }         
    }
    if(colname.equals("total_civa")){
       // A directly edited `total_civa` is cleared while `total_siva` is blank.
       if(getColValue("total_siva", nRow).length()==0) setColValue("total_civa", nRow, "");
    }
    if(colname.equals("geo_dir")){
        // Any non-empty `geo_dir` ticks `geo` with "1"; clearing it unticks it.
        setColValue("geo", nRow, (v.length()==0? "":"1"));
    }
    
     // Renumbers column 0, `n_dossier`, after every edit.
     numerar(0);
     handler.j.repaint(); //Ao definir combo repintar JTable
 }
 //-----------------------------------------
  CHValid_Grp validar(CHValid_Grp err_list) {
      handler.__garbage_stop_editing();
      if (err_list == null) {
        err_list = new CHValid_Grp(this,"Caracterização das Intervenções – Infraestruturas");
      }
      // An empty table adds "Lista vazia"; rows are still checked for completeness afterwards.
      if (this.isEmpty()) {
        err_list.add_msg(new CHValid_Msg("Infraestruturas","Lista vazia"));
      }
      for (int i=0; i < dados.size(); i++) {
        String mask = getMask(i);
        CHValid_Grp.TabError[ ] e = isIncompletAll(i, mask);

        //Incompletos
        for (int ii=0;(e != null) && (ii < e.length);ii++) {
          err_list.add_msg(new CHValid_Msg("incomplet",  e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
        }
      }
      return err_list;
  }

  private String getMask(int nRow) {
          // The fixed prefix is used for every row; `nRow` is not used.
          StringBuffer mask = new StringBuffer("R-R-R-R-R-RR-R-R-RRR");
          // The mask's tail depends on whether the IVA columns 20 and 21 are visible.
          if (cols[20].visible) { mask.append("R"); }
          else { mask.append("-"); }
          if (cols[21].visible) { mask.append("RR"); }
          else { mask.append("-R"); }
          return mask.toString();
  }
};
