/*
 * Holds the other eligible expenses of the LocInter page, one row per expense, with an amount
 * before tax and a derived amount after tax. Edits pass through on_update, which keeps the derived
 * columns, the page totals, the GEO button and the investment figures in step. calcTotal
 * recomputes every row's amount after tax, and calctotals writes the column sums to the page
 * fields. Deleting or clearing rows also removes the matching geo data, and validar checks
 * required cells per row and warns when the realisation date falls outside the investment period.
 */
package fme;

import java.util.Date;

/**
Apresenta a tabela com as linhas das Despesas da empresa .
*/
class CBTabela_OCE extends CBTabela
{
	Frame_LocInter PAG=null;
	/**
	 * Copy of the page flag taken at setup and refreshed by updateUI; calcTotal reads this copy,
	 * while getMask and getInvestimento read the page flag directly.
	 */
	boolean showIVA;
	CBTabela_OCE()
	{			
		tag="OCE";
		PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
		if(PAG==null)return;
		
		PAG.getJTable_OCE().setName("OCE_Tabela");
		PAG.getJScrollPane_OCE().setName("OCE_ScrollPane");
		showIVA=PAG.showIVA;
		started=true;
		updateUI();
		PAG.getJTable_OCE().addKeyListener( new TableKeyListener(this) );
		init_dados(12);
	}	
	public String getPagina()
	{
		return "LocInter";
	}
	public void updateUI()
	{
		// The after-tax total field and its label follow the page flag even before the table has
		// started.
		PAG.getJTextField_tot_c_iva_OCE().setVisible(PAG.showIVA);
		PAG.jLabel_SubTitle1211111112.setVisible(PAG.showIVA);
		if(!started)return;
		showIVA=PAG.showIVA;
		int c=12;
		if (PAG.showIVA){c=12;}
		cols=new CHTabColModel[c];	
		cols[0]=new CHTabColModel("dossier"		,"Nº Dossier"	,true,false,true,null);
		cols[1]=new CHTabColModel("n_local"		,"Local"	,true,true,false,null);
		cols[2]=new CHTabColModel("despesas"	,"Despesas_d"	,true,false,false,null); /* Conversão da coluna despesas_d, preenchido através da alteração no combobox.*/
		cols[3]=new CHTabColModel("despesas_d"	,"Rubrica"	,true,true,true,null);
		cols[4]=new CHTabColModel("descricao"	,"Descrição"	,true,true,true,null);
		cols[5]=new CHTabColModel("total_siva"	,"Total S/IVA"	,true,true,true,CFLib.VLD_VALOR);
		cols[6]=new CHTabColModel("taxa_iva"	,"Taxa IVA"	,true,true,showIVA,CFLib.VLD_PERC);
		cols[7]=new CHTabColModel("total_civa"	,"Total C/IVA"	,true,false,showIVA,CFLib.VLD_VALOR);
		cols[8]=new CHTabColModel("val_res"		,"<html>Valor<br>Residual<br>(€)</html>" ,true,true,true,CFLib.VLD_VALOR_0);
		cols[9]=new CHTabColModel("geo"			,"GEO",true,false,true,null);cols[9].is_check=true;
		cols[10]=new CHTabColModel("geo_dir"	,"Cartografia [GEO]",true,true,false,null);
		cols[11]=new CHTabColModel("data"		,"<html>Data de<br>Realização<br>(aaaa/mm)</html>",true,true,true,CFLib.VLD_ANO_MES);
		
		init_handler(PAG.getJTable_OCE());
		
		/* Setup da Aparencia das colunas */
		handler.width=PAG.getJScrollPane_OCE().getWidth();
		handler.set_col_text(0, 0.1 ,"C");
		handler.set_col_text(1, 0.1 ,"C");
		handler.set_col_comboS(3, 0.5, null, CTabelas.Despesas, 1,300);
		handler.set_col_text(4, 0.3 ,"C");
		handler.set_col_text(5, 0.24,"C");
		
		if(showIVA)
		{
			handler.set_col_comboS(6, 0.2, null, CTabelas.Iva, 1,100);
			handler.set_col_text(7, 0.237,"C");
			handler.set_col_text(8, 0.2 , "C");
			handler.set_col_check(9,0.05);
			handler.set_col_text(11 ,0.15,"C");
		}
		else
		{
			handler.set_col_text(8, 0.2 , "C");
			handler.set_col_check(9,0.05);
			handler.set_col_text(11 ,0.15,"C");
		}
		// The columns are rebuilt, so the after-tax amounts are recomputed under the current IVA
		// setting.
		calcTotal();
	}
	void on_set_geo()
	{
		CBData.on_set_geo(this);
		PAG.enable_OCE();
	}	
	public void calcTotal()
	{
		// Rows that are entirely empty are skipped, so their after-tax cell is left as it was.
		if(isEmpty())return;
		for(int i=0;i<dados.size();i++)
		{
			if(isRowEmpty(i))continue;
			/* TAXA = TAXA_IVA [%] / 100 */
			String val=getColValue("total_siva",i);
			// With an empty amount, or with IVA hidden, the after-tax total is a copy of the
			// pre-tax total.
			if(val.equals(""))setColValue("total_civa",i,val);
			else if(!showIVA) setColValue("total_civa",i,val);
			else
			{
				double rata=0;
				double perc;
				if(getColValue("taxa_iva",i).equals("")) perc=0.0;
				else perc= Integer.parseInt(getColValue("taxa_iva",i))/100.0;
				/* C_Iva = S_iva * [ 1 + Iva_Taxa * (1 - Pro_Rata) ] */
				if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) rata= CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.0;
				// For example, 100 at a 23% rate gives 123; with regime 2 and pro_rata 40, rata is
				// 0.4 and the result is 100 × (1 + 0.23 × 0.6) = 113.8.
				perc=Double.parseDouble(val) * (1.0+ (perc*(1.0-rata)));
				setColValue("total_civa",i,_lib.to_string(_lib.round(perc)));
			}
		}
		calctotals();
	}	
	boolean on_del_row()
	{
		int row=handler.j.getSelectedRow();
		int rowCount=handler.j.getRowCount();
		// The geo directory is read before super removes the row, because afterwards the index
		// would point at another row; with no valid selection it stays empty.
		String geo_dir=(row<rowCount && row!=-1)?getColValue("geo_dir",row):"";	
		if(!super.on_del_row())return false;
		CBData.delete_geo(geo_dir);
		PAG.enable_OCE();
		return true;
	}
	public void clear()
	{
		// Geo data is cleared while the rows still exist, before super.clear empties them.
		CBData.clear_geo(this);
		super.clear();
		PAG.enable_OCE();
	}
	boolean on_up_row()
	{
		if(!super.on_up_row())return false;
		return true;
	}
	boolean on_copy_row()
	{
		if(!super.on_copy_row())return false;
		return true;
	}
	void on_update(String colname, int nRow,String v)
	{
		// Unticking the GEO check drops the linked directory.
		if(colname.equals("geo") && getColValue(colname,nRow).equals("") )
		{
			setColValue("geo_dir",nRow,"");
		}
		// A residual-value edit changes only the residual sum, so no tax is recomputed.
		if( colname.equals("val_res") ) calctotals();
		/* Total S/IVA || Taxa_iva */
		if( colname.equals("total_siva") || colname.equals("taxa_iva") )
		{
			String valComIva = "";
			String taxa_iva =getColValue("taxa_iva",nRow);
			if(taxa_iva.length()==0) valComIva = "";
			else
			{
				double valor = 0;
				double taxa = 0;
				if(!getColValue("total_siva",nRow).equals("")) valor =  Double.parseDouble(getColValue("total_siva",nRow));
				if(!getColValue("taxa_iva",nRow).equals("")) taxa = Double.parseDouble(taxa_iva)/100;
				/* C_Iva = S_iva * [ 1 + Iva_Taxa * (1 - Pro_Rata) ] */
				double rata=0;
				if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) rata= CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.0;
				// Same formula as calcTotal, rounded as there; an empty tax rate
				// leaves total_civa empty.
				valComIva=_lib.to_string(_lib.round( valor*(1+(taxa*(1-rata))) )) ;
			}
			setColValue("total_civa",nRow, valComIva);
			calctotals();
			// Amount changes feed the investment figures, as date changes do below.
			CBData.calcInvestimentos();
		}
		if(colname.equals("data"))
		{
			CBData.calcInvestimentos();
		}
		
		if(colname.equals("total_civa")) {
			// An after-tax total cannot stand without a pre-tax total.
			if(getColValue("total_siva",nRow).length()==0)
			{
				setColValue("total_civa",nRow,"");
			}
		}
		if(colname.equals("despesas_d"))
		{
			// The chosen description (column 1 of Despesas) maps to its code (column 0). Code 02
			// enables the GEO button, 01 disables it, and any other code leaves it unchanged.
			String desp=CTabelas.Despesas.lookup(1,v,0);
			setColValue("despesas",nRow,desp);
			if(desp.equals("02"))PAG.getJButton_GEO_OCE().setEnabled(true);
			else if(desp.equals("01")) PAG.getJButton_GEO_OCE().setEnabled(false);
		}
		if(colname.equals("geo_dir"))
		{
			// Keeps the check column in step with the directory: "1" when one is set, empty
			// otherwise.
			setColValue("geo",nRow,(v.length()==0?"":"1"));
		}
		
		// Runs after every edit, whatever the column.
		CBData.numerarMult(0);
		handler.j.repaint();
	}
	public double getInvestimento(int nRow)	{
		// Gives the after-tax amount when IVA is shown and the pre-tax amount otherwise.
		return PAG.showIVA?_lib.to_double(getColValue("total_civa",nRow)):_lib.to_double(getColValue("total_siva",nRow));
	}
	
	/* Totais S/IVA, C/IVA e Valor Residual */
	private void calctotals()
	{
		double invTotal=0, invCiva=0, valRes=0;
		// Sums across all rows, skipping empty cells, and rounds each sum to two decimals.
		for(int i=0;i<dados.size();i++)
		{
			if(!getColValue("total_siva",i).equals("")) invTotal+= Double.parseDouble(getColValue("total_siva",i));
			if(!getColValue("total_civa",i).equals("")) invCiva+= Double.parseDouble(getColValue("total_civa",i));
			if(!getColValue("val_res",i).equals("")) valRes+= Double.parseDouble(getColValue("val_res",i));
		}
		
		PAG.getJTextField_tot_s_iva_OCE().setText( String.valueOf(_lib.round(invTotal,2)) ); 
		PAG.getJTextField_tot_c_iva_OCE().setText( String.valueOf(_lib.round(invCiva,2)) ); 
		PAG.getJTextField_val_res_OCE().setText(String.valueOf(_lib.round(valRes ,2)));
	}	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();
		if( err_list==null )err_list=new CHValid_Grp(this,"Caracterização das Intervenções - Outras despesas elegíveis");
		for(int i=0;i<dados.size();i++)
		{
			// The mask is rebuilt per row because the description is required only for expense
			// code 02.
			String mask=getMask(i);
			/* Se todos os campos obrigatórios da linha estão preenchidos */
			TabError[] e=isIncompletAll(i,mask);
			for(int ii=0;e!=null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
			
			// Parses the start date once per row; if it does not parse, both the start adjustment
			// and the start-date warning are skipped.
			Date di=CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
			/* Despesas "01": data de realização aceite até três meses antes da data inicial */
			if(getColValue("despesas",i).equals("01") && di!=null)
			{
				// Moves the start back three months, wrapping the year. For example, a start month
				// of 2 gives 2 - 3 = -1, so the year drops by one and the month becomes 11.
				String[] data=CBData.Operacao.getByName("initInv").v.split("-");
				double ano= _lib.to_double(data[0]);
				double mes= _lib.to_double(data[1]);
					   mes-=3;
					   if(mes<=0){ ano-=1; mes+=12;}
				di=CFType_Data.parse_date(_lib.to_string(ano) + "-" + _lib.to_string(mes) + "-01");					  
			}
									
			Date df=CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);			
			Date d=null;
			if(!getColValue("data",i).equals(""))
			{
				// The aaaa/mm value becomes the first day of that month, so it is compared by
				// month only.
				String[] s = getColValue("data",i).split("/");	
				d=CFType_Data.parse_date(s[0] + "-" + s[1] + "-01" );				
			}			
			// Both date checks are warnings ('W') and never block the row.
			if ( di!= null && d!= null &&  d .before(di) ) 
			{
				err_list.add_msg(new CHValid_Msg("data1",'W',"Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
			}
			if ( df!= null && d!= null &&  df.before(d) ) 
			{
				err_list.add_msg(new CHValid_Msg("data2",'W',"Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
			}
		}
		return err_list;
	}		
	private String getMask(int nRow)
	{
		// Has one character per column, 12 in all, with R marking a required cell: despesas_d,
		// total_siva and data always, descricao for code 02, and taxa_iva when IVA is shown.
		StringBuffer mask=new StringBuffer("---R");
		mask.append(getColValue("despesas",nRow).equals("02")?"R":"-");
		mask.append("R");
		mask.append(PAG.showIVA?"R--":"---");
		mask.append(getColValue("despesas",nRow).equals("01")?"-":"-");
		mask.append("-R");
		
		return mask.toString();
	}
}
