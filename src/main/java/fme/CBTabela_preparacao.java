/*
 * Table behind the apicultura expense grid on the LocInter page, one row per expense item. The
 * constructor finds the page, names its table and scroll pane, builds the columns through updateUI
 * and adds a key listener; if the page is not registered it returns before any of that. Cell edits
 * go through on_update, which fills derived columns, recomputes s_iva and c_iva, refreshes the
 * page totals and asks CBData to recalculate investments and renumber. validar walks the non-empty
 * rows, checking required cells through a per-row mask and realization dates against the
 * investment period.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_preparacao extends CBTabela {
		@Override
		public String getPagina()
		{
			return "LocInter";
		}
		
		/**
		 * Stays null when the page lookup fails; every other method dereferences it, so they rely
		 * on the constructor having found the page.
		 */
		Frame_LocInter PAG=null;
		    
			CBTabela_preparacao(){
				tag="apicultura";
				
				PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
				if (PAG==null)return;
				PAG.getJTable_prep().setName("apicultura_Tabela");
				PAG.getJScrollPane_prep().setName("apicultura_ScrollPane");
				
				started=true;
				updateUI();
				PAG.getJTable_prep().addKeyListener(new TableKeyListener(this));
			}
			
			void updateUI()
			{
				// The total c/IVA field and its label only show when the page shows VAT.
				PAG.getJTextField_tot_c_iva_apicultura().setVisible(PAG.showIVA);				
				PAG.jLabel_SubTitle121111.setVisible(PAG.showIVA);				
					
				int c=16;
				if (PAG.showIVA) c=16;
				cols = new CHTabColModel[c];
				cols[0] = new CHTabColModel("n_dossier", "<html>Nº no<br>Dossier</html>", true, false, true, null);
				cols[1] = new CHTabColModel("n_local", "Local", true, true, true, null);
				// The hidden despesa column holds the rubrica code, and despesa_d its description;
				// on_update keeps the two in sync.
				cols[2] = new CHTabColModel("despesa", null, true, true, false, null);
				cols[3] = new CHTabColModel("despesa_d", "<html>Rubrica</html>", true, true, true, null);
				cols[4] = new CHTabColModel("desc", "<html>Descrição</html>", true, true, true, null);
				cols[5] = new CHTabColModel("unidade", "<html>Unidade<br>Física</html>", true, false, true, null);
				cols[6] = new CHTabColModel("qtd", "Quantidade", true, true, true, CFLib.VLD_VALOR_0);
				cols[7] = new CHTabColModel("valor_unit", "<html>Valor Unitário<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);
				cols[8] = new CHTabColModel("s_iva", "<html>Total s/ IVA<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_0);
				cols[9] = new CHTabColModel("t_iva", "<html>Taxa IVA<br>(%)</html>", true, true, PAG.showIVA, CFLib.VLD_INT);
				cols[10] = new CHTabColModel("c_iva", "<html>Total c/ IVA<br>(€)</html>", true, false, PAG.showIVA, CFLib.VLD_VALOR_0);
				cols[11] = new CHTabColModel("val_res", "<html>Valor<br>Residual<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);
				cols[12] = new CHTabColModel("data", "<html>Data de<br>Realização<br>(aaaa/mm)</html>", true, true, true, CFLib.VLD_ANO_MES);
				cols[13] = new CHTabColModel("geo", "<html>GEO</html>", true, false, true, null);
				// Column 13 is shown as a checkbox, set from geo_dir in on_update and sized by
				// set_col_check below.
				cols[13].is_check=true;
				cols[14] = new CHTabColModel("geo_dir", "Cartografia [GEO]", true, true, false, null);
				cols[15] = new CHTabColModel("data2", "data", true, true, false, CFLib.VLD_ANO_MES);
				
				init_dados(14);
					
				init_handler(PAG.getJTable_prep());
				
				// The handler width comes from the scroll pane and is set before the set_col_*
				// calls that size each column.
				handler.width=PAG.getJScrollPane_prep().getWidth();
				handler.set_col_text(0,0.07, "C");
				handler.set_col_comboF(1,0.065, "C", CTabelas.N_Local2,1, 100);
				handler.set_col_comboS(3,0.3, null, CTabelas.despesas_apicultura,1, 700);
				handler.set_col_text(4,0.3, "C");
				handler.set_col_text(5,0.2, "C");
				handler.set_col_text(6,0.2, "C");
				handler.set_col_text(7,0.2, "C");
				handler.set_col_text(8,0.2, "C");
				
				// The VAT rate combo and c/IVA text editor are only set up when VAT is shown.
				if(PAG.showIVA) {
					handler.set_col_comboS(9,0.2, null, CTabelas.Iva,1, 100);
					handler.set_col_text(10,0.2, "C");
				}
				handler.set_col_text(11,0.2, "C"); 
				handler.set_col_text(12,0.2, "C");
				handler.set_col_check(13,0.05);
			}
			
			@Override
			public double getInvestimento(int nRow) {
				// A row's investment is its total with VAT when VAT is shown, otherwise its total
				// without VAT.
				return (PAG.showIVA?_lib.to_double(getColValue("c_iva",nRow)):_lib.to_double(getColValue("s_iva",nRow)));
			}
			
			void on_set_geo(){
				CBData.on_set_geo(this);
				PAG.enable_apicultura();
			}
			
			/**
			 * Fills a combo with the n_local values of LocalInv rows whose n_local is non-empty
			 * and whose tipologia is 03, keeping the first row per n_local; rows
			 * (A,03),(A,03),(B,01),(C,03) give A and C.
			 */
			void _populate_n_local3(SteppedComboBox cboFiltered, int row){
				String n_local = getColValue("n_local", row);
				CTabela N_local3 = new CTabela();
				Vector<String> locs =new Vector<String>();
				
				N_local3.dCol = 0;
				N_local3.cCol = 0;
				
				if(!CBData.LocalInv.dados.isEmpty()){
					for(int i=0;i<CBData.LocalInv.dados.size();i++) {
						if(!CBData.LocalInv.getColValue("n_local",i).equalsIgnoreCase("") &&
								CBData.LocalInv.getColValue("tipologia",i).equals("03") && !locs.contains(CBData.LocalInv.getColValue("n_local",i))){
							N_local3.data_table.add(CBData.LocalInv.dados.elementAt(i));
							locs.add(CBData.LocalInv.getColValue("n_local",i));
						}
					}
				}else N_local3.data_table = new Vector<String[]>();					
				
				N_local3._populateComboBox(cboFiltered,n_local);
			}
			
			@Override
			boolean on_del_row()
			{
					// geo_dir is read before the delete, since afterwards the index points at
					// other data; no selection (-1) or an index past the end gives an empty
					// string.
					int row=handler.j.getSelectedRow();
					int rowCount=handler.j.getRowCount();
					String geo_dir = (row < rowCount && row != -1)?getColValue("geo_dir",row):"";
					if (!super.on_del_row())return false;
					CBData.delete_geo(geo_dir);
					PAG.enable_apicultura();
					return true;
			}
			
			@Override
			public void clear()
			{
				// Geo data is cleared while the rows still exist, before super.clear empties them.
				CBData.clear_geo(this);
				super.clear();
				PAG.enable_apicultura();
			}
			
			@Override
			boolean on_up_row() {
				// Renumbering only runs when the move succeeded.
				if (!super.on_up_row())return false;
				CBData.numerarMult(0);
				return true;
			}

			@Override
			boolean on_copy_row() {
				if(!super.on_copy_row())return false;
				CBData.numerarMult(0);
				return true;
			}

			
			@Override
			void on_update(String colname, int nRow, String v) {
				
				if (colname.equals("val_res"))
				{
					calctotals();
				}
				
				// The chosen description maps to its rubrica code (column 1 to 0), the code to a
				// unit code (column 2), and that to the unit description.
				if (colname.equals("despesa_d"))
				{
					String desp=CTabelas.despesas_apicultura.lookup(1, v, 0);
					setColValue("despesa", nRow, desp);
					
					String desp_un=CTabelas.despesas_apicultura.lookup(0,desp,2);
					String un=CTabelas.unidades.lookup(0,desp_un,1);
					setColValue("unidade", nRow, un);
				}
				
				if (colname.equals("geo_dir"))
				{
					// A non-empty geo_dir sets the flag to 1, an empty one clears it.
					setColValue("geo", nRow, v.length()==0?"":"1");
				}
				
				//Validate integer qantity
				if (colname.equals("qtd"))
				{
					double q=_lib.to_double(getColValue(colname, nRow));
					
					
					// The unidade cell holds the description, so it is looked up back to its code;
					// for codes 02 and 05 a non-zero quantity such as 2.6 is stored as 3.
					String un=CTabelas.unidades.lookup(1,getColValue("unidade", nRow),0);
					if (q != 0 && (un.equals("02") || un.equals("05")))
					 setColValue(colname, nRow, _lib.to_string(Math.round(q)));
				}
				
				
					
								
				if (colname.equals("data")){
					
				}
				
				if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva")){
					_lib.to_double(getColValue("s_iva", nRow));
					_lib.to_double(getColValue("c_iva", nRow));
					String qt = getColValue("qtd", nRow);
					String valor_u = getColValue("valor_unit", nRow);
					double qtd = 0;
					double val_u = 0;					
					
					// Empty quantity or unit value counts as 0.
					if(qt.length()>0) qtd=Double.parseDouble(qt);
					if(valor_u.length()>0) val_u=Double.parseDouble(valor_u);
					
					// For example qtd 3 and valor_unit 12.5 give an s_iva of 37.5.
					double val_s_iva=qtd * val_u;
					// A zero product empties s_iva.
					setColValue("s_iva", nRow, val_s_iva != 0 ? _lib.to_string(_lib.round(val_s_iva)) : "");
					
					
					String valComIva="";
					String taxa_iva=getColValue("t_iva", nRow);
					// Without a VAT rate, c_iva is left empty.
					if(taxa_iva.length()==0)
					{
						valComIva ="";
					}
					else
					{
						double valor=0;
						double  taxa=0;
						// c_iva is built from the stored s_iva, empty when the product was 0.
						if(!getColValue("s_iva", nRow).equals("")){ valor=Double.parseDouble(getColValue("s_iva", nRow));}
						if(!getColValue("t_iva", nRow).equals("")){ taxa=Double.parseDouble(taxa_iva)/100;}
					
						double rata=0;
						// Under regime 2 only the non-deductible share of VAT is added: s_iva 100,
						// rate 23, pro_rata 40 gives 100*(1+0.23*0.6)=113.8, otherwise 123.
						if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
							rata=CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100;
						
						valComIva = _lib.to_string(_lib.round(valor*(1+taxa*(1-rata))));					
					}
					setColValue("c_iva", nRow, valComIva);
					calctotals();
				}
				
				// Date edits also recalculate investments, as the date decides the year a value
				// falls in.
				if (colname.equals("qtd") || colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data")){
					CBData.calcInvestimentos();
				}
				
				
				// Runs after every edit, whatever the column.
				CBData.numerarMult(0);
				handler.j.repaint();
			}
			
			
			/**
			 * Passes the change in a row's total (c_iva with VAT shown, else s_iva) to financ for
			 * the year before the slash in data; old 100 and new 150 pass 50, an old total of 0
			 * passes the whole new value, and an empty date passes nothing.
			 */
			void calcDif(double old_s_iva, double old_c_iva,int nRow){
				double dif=0;
				double prev = PAG.showIVA?old_c_iva:old_s_iva;
				if (prev != 0)
				{
					dif= PAG.showIVA?(_lib.to_double(getColValue("c_iva",nRow))-old_c_iva):(_lib.to_double(getColValue("s_iva",nRow))-old_s_iva);
				}
				else 
					dif= PAG.showIVA?_lib.to_double(getColValue("c_iva",nRow)):_lib.to_double(getColValue("s_iva",nRow));
				
				String[] partes = null;
				String ano = "";
				if(!getColValue("data",nRow).equals("")){
					partes=getColValue("data",nRow).split("/");
					ano=partes[0];
				}
				
				if(!ano.equals("")) CBData.financ.calcInvestimentos(dif,_lib.to_double(ano));
			}
			
			public double getTotal() {
				// Reads the page field, so it reflects the last calctotals run.
				return _lib.to_double(PAG.getJTextField_tot_s_iva_apicultura().getText());
			}
			
// Calculo valores totais
			
			private void calctotals(){
				// Sums each total column over all rows, skipping empty cells, and writes each sum
				// rounded to two decimals.
				double invTotal=0, invCiva=0, valRes=0;
				for(int i=0;i<dados.size();i++) {
					if (!getColValue("s_iva",i).equals("")) invTotal+=Double.parseDouble(getColValue("s_iva",i));
					if (!getColValue("c_iva",i).equals("")) invCiva+=Double.parseDouble(getColValue("c_iva",i));
					if (!getColValue("val_res",i).equals("")) valRes+=Double.parseDouble(getColValue("val_res",i));
				}
				PAG.getJTextField_tot_s_iva_apicultura().setText(String.valueOf(_lib.round(invTotal,2)));
				PAG.getJTextField_tot_c_iva_apicultura().setText(String.valueOf(_lib.round(invCiva,2)));
				PAG.getJTextField_val_res_apicultura().setText(String.valueOf(_lib.round(valRes,2)));
			}
			
			
// Validação

    CHValid_Grp validar(CHValid_Grp err_list)
    {
	    	// Ends any active cell edit first so the value being typed is in dados before the
	    	// checks read it.
	    	handler.__garbage_stop_editing();
	    	
	    	// A null list starts a new Apicultura group; otherwise messages are appended to the
	    	// caller's group.
	    	if (err_list==null) err_list=new CHValid_Grp(this,"Apicultura");
	    	if (isEmpty()) err_list.add_msg(new CHValid_Msg("apic", "Lista vazia"));
	    	
	    	for(int i=0;i<dados.size();i++) 
	    	{
	    		if(rowEmpty(i)) continue;
			    	String mask=getMask(i);
					String un=CTabelas.unidades.lookup(1,getColValue("unidade", i),0);
					// Unit code 07 needs the Descrição cell filled, reported as a warning.
					if (un.equals("07") && getColValue("desc", i).equals("")) err_list.add_msg(new CHValid_Msg("desc", 'W', "Linha "+(i+1)+": Indicar o tipo e unidade da despesa no campo Descrição"));
			    	TabError[] e=isIncompletAll(i,mask);
			    	 
			    	for(int ii=0;e!=null && ii<e.length;ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
			    	
				//Data fora das datas do investimento
				Date di=CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
				Date df=CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
				Date d=null;
				
				if(!getColValue("data",i).equals("")) {
					String[] s=getColValue("data",i).split("/");
					// The aaaa/mm value becomes the first day of that month for comparison with
					// the investment start and end.
					d=CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
				}

				if(di!=null && d!=null && d.before(di)) err_list.add_msg(new CHValid_Msg("data1", 'W',"Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
				if(df!=null && d!=null && df.before(d)) err_list.add_msg(new CHValid_Msg("data2", 'W',"Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
	    	}
	         
	         return err_list;
    }
    
    /**
     * A row counts as empty only when rubrica, quantity, unit value and VAT rate are all empty,
     * whatever the other cells hold.
     */
    private boolean rowEmpty(int i){
    	//Nao conta para validação linhas com rubrica, quantidade, valor unitário e taxa IVA vazios
    	
    	if(getColValue("despesa_d", i).equals("") && getColValue("qtd", i).equals("") && getColValue("valor_unit", i).equals("") && getColValue("t_iva", i).equals(""))
    		return true;
    	
    	return false; 
    }
    
    /**
     * getMask uses this to decide whether the geo column is required.
     */
    private boolean needGeo(int nRow){
		// As rubricas 03, 04, 05, 06, 09 e 10 necessitam de georreferenciação
    	if(!(getColValue("despesa", nRow).equals("03") || getColValue("despesa", nRow).equals("04") || 
    			getColValue("despesa", nRow).equals("05") || getColValue("despesa", nRow).equals("06") || 
    			getColValue("despesa", nRow).equals("09") || getColValue("despesa", nRow).equals("10")))
    		return false;
    	else return true; 
    }
    
    /**
     * Builds one character per column from 0 to 14, with R at the columns isIncompletAll checks;
     * unit 07 and rubrica 03 give -R-RR-RR----RR-, making desc and geo required beside n_local,
     * rubrica, qtd, valor_unit and data.
     */
    private String getMask(int nRow){
	     StringBuffer mask=new StringBuffer("-R-R");
	     String un=CTabelas.unidades.lookup(1,getColValue("unidade", nRow),0);
	     
	     if(un.equals("07")) mask.append("R");
	     else mask.append("-");
	     mask.append("-RR-");
	     if(PAG.showIVA) mask.append("--");
	     else mask.append("--");
	     mask.append("-R");
	     if(needGeo(nRow)) mask.append("R-");
	     else mask.append("--");
	   return mask.toString();
    }
    
}
