/*
 * Backs the expense table on the "LocInter" page: it finds that page, builds the column models,
 * and wires editors and a key listener to the page's JTable. Edits arrive through on_update, which
 * fills derived cells: the expense code, the unit, the total without VAT (s_iva) and the total
 * with VAT (c_iva). It then refreshes the three total fields on the page and triggers CBData's
 * investment recalculation and row renumbering. validar checks each non-empty row against a
 * per-row mask and against the investment start and end dates. Every method after the constructor
 * uses PAG, so the page lookup must succeed first.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_cogus extends CBTabela{
     public String getPagina(){return "LocInter";}
     /**
      * Stays null when the page registry has no "LocInter" page; the constructor then returns
      * before started is set and before updateUI runs.
      */
     Frame_LocInter PAG=null;
     CBTabela_cogus(){
         super();
         tag="cogus";
         PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
         if(PAG==null)return;
         PAG.getJTable_instal().setName("cogus_Tabela");
         PAG.getJScrollPane_cogus().setName("cogus_ScrollPane");
         started=true;
         updateUI();
         PAG.getJTable_instal().addKeyListener(new TableKeyListener(this));
     }
    void updateUI(){
         PAG.getJTextField_tot_c_iva_cogus().setVisible(PAG.showIVA);
         PAG.jLabel_SubTitle1211111.setVisible(PAG.showIVA);

         // The array always has 16 slots; showIVA only changes the flag passed for t_iva and c_iva
         // (columns 9 and 10).
         int c=16;if(PAG.showIVA)c=16;
         cols=new CHTabColModel[c];
         cols[0]=new CHTabColModel("n_dossier","<html>Nº no<br>Dossier</html>",true,false,true,null);
         cols[1]=new CHTabColModel("n_local","Local",true,true,true,null);
         // The fifth argument is the flag that showIVA drives for columns 9 and 10; it is false
         // here, for geo_dir and data2. on_update fills this code from the description picked in
         // despesa_d.
         cols[2]=new CHTabColModel("despesa",null,true,true,false,null);
         cols[3]=new CHTabColModel("despesa_d","<html>Rubrica</html>",true,true,true,null);
         cols[4]=new CHTabColModel("desc","<html>Descrição</html>",true,true,true,null);
         cols[5]=new CHTabColModel("unidade","<html>Unidade<br>Física</html>",true,false,true,null);
         cols[6]=new CHTabColModel("qtd","Quantidade",true,true,true,CFLib.VLD_VALOR_0);
         cols[7]=new CHTabColModel("valor_unit","<html>Valor Unitário<br>(€)</html>",true,true,true,CFLib.VLD_VALOR_0);
         cols[8]=new CHTabColModel("s_iva","<html>Total s/ IVA<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_0);
         cols[9]=new CHTabColModel("t_iva","<html>Taxa IVA<br>(%)</html>",true,true,PAG.showIVA,CFLib.VLD_INT);
         cols[10]=new CHTabColModel("c_iva","<html>Total c/ IVA<br>(€)</html>",true,false,PAG.showIVA,CFLib.VLD_VALOR_0);
         cols[11]=new CHTabColModel("val_res","<html>Valor<br>Residual<br>(€)</html>",true,true,true,CFLib.VLD_VALOR_0);
         cols[12]=new CHTabColModel("data","<html>Data de<br>Realização<br>(aaaa/mm)</html>",true,true,true,CFLib.VLD_ANO_MES);
         cols[13]=new CHTabColModel("geo","<html>GEO</html>",true,false,true,null);
         // Rendered by set_col_check below; on_update sets it to "1" whenever geo_dir holds text.
         cols[13].is_check=true;
         cols[14]=new CHTabColModel("geo_dir","Cartografia [GEO]",true,true,false,null);
         cols[15]=new CHTabColModel("data2","data",true,true,false,CFLib.VLD_ANO_MES);

         init_dados(14);
         init_handler(PAG.getJTable_instal());
         handler.width=PAG.getJScrollPane_cogus().getWidth();
         handler.set_col_text(0,0.07,"C");
         handler.set_col_comboF(1,0.065,"C",CTabelas.N_Local1,1,100);
         handler.set_col_comboS(3,0.300,null,CTabelas.despesas_producao_cogus,1,700);
         handler.set_col_text(4,0.300,"C");
         handler.set_col_text(5,0.200,"C");
         handler.set_col_text(6,0.200,"C");
         handler.set_col_text(7,0.200,"C");
         handler.set_col_text(8,0.200,"C");
         // VAT rate and VAT-inclusive total get editors only when the page shows VAT.
         if(PAG.showIVA){
            handler.set_col_comboS(9,0.2,null,CTabelas.Iva,1,100);
            handler.set_col_text(10,0.2,"C");}
         handler.set_col_text(11,0.200,"C");
         //data
         handler.set_col_text(12,0.2,"C");
         handler.set_col_check(13,0.05);

     }
    /**
     * Picks the VAT-inclusive total when VAT is shown, otherwise the net total, matching the basis
     * used by calcDif.
     */
    public double getInvestimento(int nRow) {
		return PAG.showIVA?_lib.to_double(getColValue("c_iva", nRow)):_lib.to_double(getColValue("s_iva", nRow));
	}
    void on_set_geo(){CBData.on_set_geo(this);PAG.enable_producao();}
    /**
     * Builds a temporary lookup from LocalInv rows with tipologia "04" and a non-empty n_local,
     * keeping only the first row per n_local. For example, rows with n_local 1, 1, 2 give two
     * entries. It then fills the combo with the current row's n_local selected.
     */
    void _populate_n_local2(SteppedComboBox cboFiltered,int row){
        String n_local=getColValue("n_local",row);
        CTabela N_local2=new CTabela();
        Vector<String> locs=new Vector<String>();
        N_local2.dCol=0;
        N_local2.cCol=0;
        if(!CBData.LocalInv.dados.isEmpty()){
        for(int i=0;i< CBData.LocalInv.dados.size();i++)
            if(!CBData.LocalInv.getColValue("n_local",i).equalsIgnoreCase("") && CBData.LocalInv.getColValue("tipologia",i).equals("04") && !locs.contains(CBData.LocalInv.getColValue("n_local",i)) )
            {
                N_local2.data_table.add(CBData.LocalInv.dados.elementAt(i));
                locs.add(CBData.LocalInv.getColValue("n_local",i));
            }
        }
        else N_local2.data_table=new Vector<String[]>();
        N_local2._populateComboBox(cboFiltered, n_local);
    }
     /**
      * Unlike the location list, this keeps duplicates. Every pesca row whose n_local matches this
      * row's, ignoring case, and whose especie is non-empty is added, with column 6 used for both
      * display and code.
      */
     void _populate_especies(SteppedComboBox cboFiltered,int row){
        String n_local=getColValue("n_local",row);
        String especie=getColValue("especie",row);
        CTabela especies=new CTabela();
        especies.dCol=6;
        especies.cCol=6;
        if(!CBData.pesca.dados.isEmpty()){
        for(int i=0;i< CBData.pesca.dados.size();i++)
            if(!CBData.pesca.getColValue("n_local",i).equalsIgnoreCase("") &&
                CBData.pesca.getColValue("n_local",i).equalsIgnoreCase(n_local)
                && !CBData.pesca.getColValue("especie",i).equalsIgnoreCase(""))
                especies.data_table.add(CBData.pesca.dados.elementAt(i));
        }
        else especies.data_table=new Vector<String[]>();
        especies._populateComboBox(cboFiltered, especie);
    }
    boolean on_del_row(){
        int row=handler.j.getSelectedRow();
        int rowCount=handler.j.getRowCount();
        // The geo directory is read before the super call removes the row. With no valid selection
        // it stays empty and is passed to delete_geo as "".
        String geo_dir="";if(row<rowCount && row!=-1)geo_dir=getColValue("geo_dir",row);

        if(!super.on_del_row())return false;
        CBData.delete_geo(geo_dir);
        PAG.enable_producao();
        return true;
    }
    public void clear(){
        CBData.clear_geo(this);//Chamar sempre primeiro
        super.clear();
        PAG.enable_producao();
    }
    /**
     * Moving a row changes order, so CBData renumbers afterwards; the same holds for copying
     * below.
     */
    boolean on_up_row(){if(!super.on_up_row())return false;
        CBData.numerarMult(0);
        return true;
    }
    boolean on_copy_row(){
        if(!super.on_copy_row())return false;
        CBData.numerarMult(0);
        return true;
    }
    void on_update(String colname,int nRow,String v){
        // The picked description is mapped back to its code (column 1 to column 0), then to the
        // rubric's unit code (column 2), then to the unit's display text, which is stored in
        // unidade.
        if(colname.equals("despesa_d")){
            String desp=CTabelas.despesas_producao_cogus.lookup(1,v,0);
            setColValue("despesa",nRow,desp);
            String desp_un=CTabelas.despesas_producao_cogus.lookup(0,desp,2);//Receber unidade fisca da rubrica de despesas
            String un=CTabelas.unidades.lookup(0,desp_un,1);//Passar a cod de unidades
            setColValue("unidade",nRow,un);
        }
        if(colname.equals("geo_dir"))setColValue("geo",nRow,(v.length()==0)?"":"1");
        // For unit codes 02 and 05 the quantity is rounded to a whole number with Math.round, so
        // 2.5 becomes 3. A zero quantity is left untouched.
        if(colname.equals("qtd")){
            double q=_lib.to_double(getColValue(colname,nRow));
            String un=CTabelas.unidades.lookup(1,getColValue("unidade",nRow),0);//Passar a cod de unidades
            if(q!=0 && (un.equals("02") || un.equals("05") )){
                setColValue(colname,nRow,_lib.to_string(Math.round(q)));
            }
        }

        if(colname.equals("data")){
        }
        if(colname.equals("val_res")){
            calctotals();
        }
        // Net total is quantity times unit price, e.g. 4 × 12.5 = 50. Empty cells count as 0, and
        // text that is not a number makes Double.parseDouble throw NumberFormatException.
        if(colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")){
            double old_s_iva,old_c_iva;
            old_s_iva=_lib.to_double(getColValue("s_iva",nRow));
            old_c_iva=_lib.to_double(getColValue("c_iva",nRow));
            
            String qt=getColValue("qtd",nRow);
            String valor_u=getColValue("valor_unit",nRow);
            double qtd = 0;
            double val_u = 0;
            double val_s_iva;
            if(qt.length()>0)
                qtd = Double.parseDouble(qt);
            if(valor_u.length()>0)
                val_u = Double.parseDouble(valor_u);
            val_s_iva=qtd*val_u;
            // A zero product empties s_iva.
            setColValue("s_iva", nRow, val_s_iva!=0 ? _lib.to_string(_lib.round(val_s_iva)) : "");
            
            String taxa_iva=getColValue("t_iva",nRow);

            // An empty rate empties c_iva. Otherwise the rate is applied to the rounded s_iva text
            // just written back, not to the raw product.
            String valComIva="";
            if(taxa_iva.length()==0)
            {
                valComIva=("");
            }
            else
            {
                double valor=0;
                double taxa=0;
                if(!getColValue("s_iva",nRow).equals(""))
                    valor=Double.parseDouble(getColValue("s_iva",nRow));
                
                if(!getColValue("t_iva",nRow).equals(""))
                        taxa=Double.parseDouble(taxa_iva)/100;

                double rata=0;
                // Only regime "2" applies pro_rata. For example, s_iva 100, rate 23 and pro_rata
                // 40 give 100 × (1 + 0.23 × 0.6) = 113.8; under any other regime the result is
                // 123.
                if(CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
                    rata=CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100;

                valComIva=_lib.to_string(_lib.round(valor * (1+ taxa * (1-rata))));
            }
            setColValue("c_iva",nRow, valComIva);
            
            calctotals();
        }

        // A date change moves spending to another period, so it also triggers the investment
        // recalculation, although no totals change.
        if(colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")|| colname.equals("data")){
            CBData.calcInvestimentos();
        }
        // Renumbering and repainting run after every column update, including ones that change
        // nothing above.
        CBData.numerarMult(0);
        handler.j.repaint();
    }

    /**
     * The difference is taken on the basis the page shows (c_iva with VAT, s_iva without). If the
     * old value was 0, the whole new value is the difference; for example, 100 to 150 gives 50.
     * The year is the text before the first "/" in data, and nothing is passed on when data is
     * empty.
     */
    void calcDif(double old_s_iva,double old_c_iva,int nRow){

        double dif=0;
        double prev=PAG.showIVA?old_c_iva:old_s_iva;
        if(prev!=0){
            dif=PAG.showIVA? _lib.to_double(getColValue("c_iva",nRow))-old_c_iva:
            _lib.to_double(getColValue("s_iva",nRow))-old_s_iva;
        }else{
            dif=PAG.showIVA? _lib.to_double(getColValue("c_iva",nRow)):_lib.to_double(getColValue("s_iva",nRow));
        }
        String[]partes=null;
        String ano="";

        if(!getColValue("data",nRow).equals(""))
        {
            partes=getColValue("data",nRow).split("/");
            ano=partes[0];
        }
        if(!ano.equals(""))
            CBData.financ.calcInvestimentos(dif, _lib.to_double(ano));
    }
    /**
     * Reads the net total field, so it reflects the last calctotals run, not the current cells.
     */
    public double getTotal() {
        return _lib.to_double(PAG.getJTextField_tot_s_iva_cogus().getText());
    }
    /**
     * Sums every row and skips empty cells, then writes each sum rounded to two decimals into its
     * page field.
     */
    private void calctotals(){
        double invTotal=0,invCiva=0,valRes=0;
        for(int i=0;i< dados.size();i++){
            if(!getColValue("s_iva",i).equals(""))
                invTotal+=Double.parseDouble(getColValue("s_iva",i));
            if(!getColValue("c_iva",i).equals(""))
                invCiva+=Double.parseDouble(getColValue("c_iva",i));
            if(!getColValue("val_res",i).equals(""))
                valRes+=Double.parseDouble(getColValue("val_res",i));
        }
        PAG.getJTextField_tot_s_iva_cogus().setText(String.valueOf(_lib.round(invTotal, 2)));
        PAG.getJTextField_tot_c_iva_cogus().setText(String.valueOf(_lib.round(invCiva, 2)));
        PAG.getJTextField_val_res_cogus().setText(String.valueOf(_lib.round(valRes, 2)));
    }
    CHValid_Grp validar(CHValid_Grp err_list){
        // Called before any row is read.
        handler.__garbage_stop_editing();

        // A fresh group is created only when the caller passes none, so several tables can collect
        // messages into one group.
        if(err_list==null)err_list=new CHValid_Grp(this,"Produção de cogumelos silvestres");
        if(isEmpty())err_list.add_msg(new CHValid_Msg("cogus", "Lista vazia"));
        for(int i=0;i< dados.size();i++){
          if(!rowEmpty(i)){
            String mask=getMask(i);
            String un=CTabelas.unidades.lookup(1,getColValue("unidade",i),0);
            // Unit code 07 makes the description mandatory, but as a warning ('W').
            if(un.equals("07") && getColValue("desc",i).equals("")){
                err_list.add_msg(new CHValid_Msg("desc",'W',
                "Linha "+(i+1)+": Indicar o tipo e unidade da despesa no campo Descrição"));
            }
            // The mask from getMask decides which cells must be filled. Each gap becomes one
            // "incomplet" message with its row and column.
            TabError e[]=this.isIncompletAll(i,mask);
            for(int ii=0;e!=null && ii< e.length;ii++)
                err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
            // validar datas face ao inicio e o fim.
            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
            // A row's "aaaa/mm" date becomes the first day of that month. If the investment starts
            // on the 15th of that same month, day 01 is before the start and the warning below
            // fires.
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
            Date d = null;
            if(!getColValue("data", i).equals("")){
                String[] s=getColValue("data", i).split("/");
                d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
            }
            // Both date checks are warnings and are skipped when either date is missing or
            // unparseable.
            if(di!=null && d!=null && d.before(di))
                err_list.add_msg(new CHValid_Msg("data1",'W',
                                "Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
            if(df!=null && d!=null && df.before(d))
                err_list.add_msg(new CHValid_Msg("data2",'W',
                               "Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
            
          }
        }
        return err_list;
    }
    /**
     * Only rubric, quantity, unit price and VAT rate count. A row with only description, residual
     * value or date filled is treated as empty, and validar skips it.
     */
    private boolean rowEmpty(int i){
        if(
           getColValue("despesa_d",i).equals("") &&
           getColValue("qtd",i).equals("") &&
           getColValue("valor_unit",i).equals("") &&
           getColValue("t_iva",i).equals("")
        ) return true;
        return false;
    }
    /**
     * Expense codes 07 and 08 require a GEO mark.
     */
    private boolean needGeo(int nRow){
        if(!getColValue("despesa",nRow).equals("07") &&
           !getColValue("despesa",nRow).equals("08")
           )
            return false;
        return true;
    }
    /**
     * For a unit code other than 07 and an expense needing GEO, the mask is "-R-R--RR----RR-". Its
     * R positions 1, 3, 6, 7, 12 and 13 are the indexes of n_local, despesa_d, qtd, valor_unit,
     * data and geo in cols.
     */
    private String getMask(int nRow){
        StringBuffer mask=new StringBuffer("-R-R");
        String un=CTabelas.unidades.lookup(1,getColValue("unidade",nRow),0);//Passar a cod de unidades
        if(un.equals("07"))mask.append("R");else mask.append("-");
        mask.append("-RR-");
        // Both branches append "--", so the VAT columns are never required, whether or not VAT is
        // shown.
        if(PAG.showIVA)mask.append("--");else mask.append("--");
        mask.append("-R");
        if(needGeo(nRow))mask.append("R-");else mask.append("--");
        return mask.toString();
    }
}
