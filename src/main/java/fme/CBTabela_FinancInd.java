/*
 * Manages the per-typology financing grid on the "Financ" page: a hidden code, a typology chosen
 * from a filtered combo, investment total, non-refundable incentive and self-financing. Each edit
 * maps the chosen description back to its code and then recomputes the investment per row and the
 * overall totals. Investment for known codes is copied from other `CBData` tables. The totals are
 * written to `CBData.FinancIndR` and to the `invTotal` field of `CBData.Operacao`. Which
 * typologies the combo offers depends on checkboxes on the operation page.
 */
package fme;

//------------------------------------------------------------------------
class CBTabela_FinancInd extends CBTabela {
  @Override
  public String getPagina() {
    return "Financ";
  }

  Frame_Financ PAG=null;

  //------------------------------------------------
  CBTabela_FinancInd () {
    super();

    tag = "Financ";

    PAG = (Frame_Financ )fmeFrame.Paginas.getPage(tag);
    // With no page the object stays unstarted and no columns or rows are built.
    if (PAG == null) { return; }

    PAG.getJTable_Financ().setName("Financ");

    this.started = true;

    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("designacao",null,true,false,false,null);
    cols[1] = new CHTabColModel("designacao_d","Tipologia",true,true,true,null);
    cols[2] = new CHTabColModel("custoInv_d","<html>Investimento<br>Total</html>",true,false,true,CFLib.VLD_VALOR_0);
    cols[3] = new CHTabColModel("apoio_d","<html>Incentivo<br>não<br>Reembolsável</html>",true,true,true,CFLib.VLD_VALOR_0);
    cols[4] = new CHTabColModel("autofinanc_d","<html>Autofinanciamento</html>",true,true,false,CFLib.VLD_VALOR_0);

    // Fixed capacity of 12 rows.
    init_dados(12);

    init_handler(PAG.getJTable_Financ());
    PAG.getJTable_Financ().addKeyListener(
      new TableKeyListener(this)
    );

    handler.width = PAG.getJScrollPane_Financ().getWidth();

    // Only the typology combo and the two value columns get explicit widths here.
    handler.set_col_comboF (1, .365,null,CTabelas.Designacao,1,300);
    handler.set_col_text (2, .302,"C");
    handler.set_col_text (3, .301,"C");

  }
  public void updateTotalinv(){
	  double total=0, totalapoio=0;
      for (int i=0; i<dados.size(); i++) {
         // Codes 01–05 and 08 take their investment from the matching `CBData` table's
         // `getTotal()`; rows with other codes keep whatever `custoInv_d` already holds. All rows,
         // empty ones included, feed both sums.
         if(getColValue("designacao", i).equals("01")) { setColValue("custoInv_d", i, _lib.to_string(CBData.cinegetic.getTotal())); }
         else if(getColValue("designacao", i).equals("02")) { setColValue("custoInv_d", i, _lib.to_string(CBData.pesca.getTotal())); }
         else if(getColValue("designacao", i).equals("03")) { setColValue("custoInv_d", i, _lib.to_string(CBData.apicultura.getTotal())); }
         else if(getColValue("designacao", i).equals("04")) { setColValue("custoInv_d", i, _lib.to_string(CBData.cogus.getTotal())); }
         else if(getColValue("designacao", i).equals("05")) { setColValue("custoInv_d", i, _lib.to_string(CBData.plantas.getTotal())); }
         else if(getColValue("designacao", i).equals("08")) { setColValue("custoInv_d", i, _lib.to_string(CBData.frutos.getTotal())); }
         total += _lib.to_double(getColValue("custoInv_d", i));
         totalapoio += _lib.to_double(getColValue("apoio_d", i));
         
      }
      CBData.FinancIndR.getByName("totalInvestimento").setStringValue(_lib.to_string(total));
      CBData.FinancIndR.getByName("totalApoio").setStringValue(_lib.to_string(totalapoio));
      // The same investment total also feeds the operation's `invTotal`, the field the other
      // financing grid writes.
      CBData.Operacao.getByName("invTotal").setStringValue(_lib.to_string(total));
      
  }

  //------------------------------------------------------------
  void _filter_populate_designacao(SteppedComboBox cboFiltered, int row)
  {
    String designacao_d = getColValue("designacao_d", row);
    // If no checkbox in the set is selected, the combo filter is cleared and every typology is
    // offered.
    if ( (CBData.Operacao.PAG.getJCheckBox_alineaC_combo1_Sim().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Sim().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo3_Sim().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo1_Nao().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao11().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao111().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1111().isSelected()) ) {
   	   
      // Cada grupo selecionado ativa um digito do filtro de 6 posicoes
   	  int filter = 0;  // nenhum
      // Each group sets one decimal digit of the filter, e.g. combo1_Sim plus combo2_Nao gives 1 +
      // 1000 = 1001.
      if((CBData.Operacao.PAG.getJCheckBox_alineaC_combo1_Sim().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Sim().isSelected())) {
          filter++;
      }
      if(CBData.Operacao.PAG.getJCheckBox_alineaC_combo3_Sim().isSelected()) {
          filter+=10;
      }
      if(CBData.Operacao.PAG.getJCheckBox_alineaC_combo1_Nao().isSelected()) {
          filter+=100;
      }
      if(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao().isSelected()) {
          filter+=1000;
      }
      if((CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao11().isSelected())
       ||(CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao111().isSelected())            
       ) {
          filter+=10000;
      }
      if((CBData.Operacao.PAG.getJCheckBox_alineaC_combo2_Nao1111().isSelected())) {
          filter+=100000;
      }
      StringBuilder sb = new StringBuilder();
      sb.append(filter);
      // Left-pads to six characters, so 1001 becomes "001001" before it is passed to
      // `set_filterProd`.
      while(sb.length()<6) {
          sb.insert(0, "0");
      }
	  CTabelas.designacaof1 .set_filterProd(2,sb.toString()); 
    } 
    else { 
    	CTabelas.designacaof1 .clear_combo(); 
    }

    // The row's current description is passed along with the filtered list when the combo is
    // populated.
    CTabelas.designacaof1._populateComboBox(cboFiltered, designacao_d);
  }
  //-----------------------------------------
  @Override
  void on_update(String colname, int nRow, String v) {
    if (colname.equalsIgnoreCase("designacao_d")) {

       // An empty description clears the code. Otherwise the code is looked up from column 1
       // (description) to column 0 of `designacaof1`.
       if (v.equalsIgnoreCase("")) {
          setColValue("designacao",nRow, "");
       }
       else {
    	  setColValue("designacao",nRow, CTabelas.designacaof1.lookup(1, v, 0));
       }
    }
    // Every edit, in any column, recomputes investment values and totals.
    this.updateTotalinv();
  }

  private String getMask(int nRow) {
          // The same mask is returned for every row; `nRow` is not used.
          StringBuffer mask = new StringBuffer("-RRRR");
          return mask.toString();
  }

  //------------------------------------------------------------
  CHValid_Grp validar(CHValid_Grp err_list) {
      handler.__garbage_stop_editing();
      if (err_list == null) {
        err_list = new CHValid_Grp(this,"Estrutura de Financiamento");
      }

      // An empty table gives a single "Lista vazia" message; row completeness is still checked for
      // each row below.
      if (this.isEmpty()) {
        err_list.add_msg(new CHValid_Msg("Financiamento","Lista vazia"));
      }
      for (int i=0; i < dados.size(); i++) {
        String mask = getMask(i);
        CHValid_Grp.TabError[ ] e = isIncompletAll(i, mask);

        //Incompletos
        for (int ii=0;(e != null) && (ii < e.length);ii++) {
          
          // Each incomplete cell becomes one message carrying its row and column.
          err_list.add_msg(new CHValid_Msg("incomplet",  e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
        }
      }
      return err_list;
  }
};
