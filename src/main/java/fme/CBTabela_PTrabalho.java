/*
 * Holds the company's job positions per functional area, giving permanent and seasonal-hour counts
 * before the application and in the cruise year. The constructor defines nine columns, builds a
 * grouped multi-row header and starts with 15 rows. Each edit to a count recomputes that row's two
 * totals from permanent posts plus seasonal hours converted to full-time, and the area code and
 * description are kept in step. validar requires the area on every row and at least one count on
 * each non-empty row.
 */
package fme;

/**
Apresenta a tabela de postos de trabalho .
*/
class CBTabela_PTrabalho extends CBTabela
{
	Frame_PTrabalho PAG=null;
	/** Constructor
	@see Frame_PTrabalho
	*/	
	CBTabela_PTrabalho()
	{
		tag="PostosTrab";
		PAG=(Frame_PTrabalho)fmeFrame.Paginas.getPage("PTrabalho");
		if(PAG==null)return;
		started=true;
		// Column 0 holds the hidden area code and column 8 the hidden order number, and neither
		// gets a visible cell setup below.
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("area",null,true,true,false,null);
		cols[1]=new CHTabColModel("area_d","Área Funcional",true,true,true,null);
		cols[2]=new CHTabColModel("qualif_p","Permanente Pré-Candidatura",true,true,true,CFLib.VLD_NUM);
		cols[3]=new CHTabColModel("n_qualif_p","Sazonal<br>(nº horas) Pré-Candidatura",true,true,true,CFLib.VLD_NUM);
		cols[4]=new CHTabColModel("tot_pre","Total",false,false,true,CFLib.VLD_NUM);
		cols[5]=new CHTabColModel("qualif_c","Permanente Ano Cruzeiro",true,true,true,CFLib.VLD_NUM);
		cols[6]=new CHTabColModel("n_qualif_c","Sazonal<br>(nº horas) Ano Cruzeiro",true,true,true,CFLib.VLD_NUM);
		cols[7]=new CHTabColModel("tot_cruz","Total",false,false,true,CFLib.VLD_NUM);
		cols[8]=new CHTabColModel("n_ordem",null,true,false,false,null);
		// The header is nested: Área Funcional spans the full height, and the six count columns
		// sit under one group split into Pré-Candidatura and Ano Cruzeiro, each with Permanente,
		// Sazonal and Total.
		ui=new GroupableTableHeaderUI();
		ui.setH(4,PAG.getJTable_PTrabalho());		
		ui.add_col(0,0,1,4,"Área Funcional");
			/* Nº de Postos de Trabalho na Empresa */
			ui.add_col(1,0,6,1,"Nº de Postos de Trabalho na Empresa");
				/* Pre-Candidatura em Anos */
				ui.add_col(1,1,3,1,"Pré-Candidatura");
				/* Ano Cruzeiro em Anos */
				ui.add_col(4,1,3,1,"Ano Cruzeiro");
			/*	Permanente Sazonal Total | Permanente Sazonal Total */
			ui.add_col(1,2,1,2,"Permanente");ui.add_col(2,2,1,2,"Sazonal<br>(nº horas)");ui.add_col(3,2,1,2,"Total");
			ui.add_col(4,2,1,2,"Permanente");ui.add_col(5,2,1,2,"Sazonal<br>(nº horas)");ui.add_col(6,2,1,2,"Total");
		PAG.getJTable_PTrabalho().getTableHeader().setUI(ui);	
		init_dados(15);
		init_handler(PAG.getJTable_PTrabalho());	
		PAG.getJTable_PTrabalho().addKeyListener( new TableKeyListener(this) );
		handler.width=PAG.getJScrollPane_PTrabalho().getWidth()-21;		
		handler.set_col_comboS(1,0.205,null,CTabelas.AreasFunc,1,115);		
		handler.set_col_text(2, 0.133,"R");
		handler.set_col_text(3, 0.133,"R");
		handler.set_col_text(4, 0.133,"R");
		handler.set_col_text(5, 0.133,"R");
		handler.set_col_text(6, 0.133,"R");
		handler.set_col_text(7, 0.133,"R");
	}
	void on_update(String colname,int nRow,String v)
	{
		if(colname.equals("qualif_p") || colname.equals("n_qualif_p") || colname.equals("qualif_c") || colname.equals("n_qualif_c"))
		{
			// Reads the four counts by array index, 2, 3, 5 and 6, matching the column order set
			// in the constructor.
			double qualif_p		=_lib.to_double(dados.elementAt(nRow)[2]);
			double n_qualif_p	=_lib.to_double(dados.elementAt(nRow)[3]);
			double qualif_c		=_lib.to_double(dados.elementAt(nRow)[5]);
			double n_qualif_c	=_lib.to_double(dados.elementAt(nRow)[6]);			
			/* Calculo do numero mínimo arrendondado de homens trabalhados a 100%*/
			double total_p =(int)((qualif_p)+(n_qualif_p/1760));
			double total_c =(int)((qualif_c)+(n_qualif_c/1760));			
			// An empty total is filled only when the result is above zero, so a row of zeros keeps
			// a blank total, while a filled total is always overwritten, even with 0.0.
			if( getColValue("tot_pre",nRow).equals("") && total_p > 0) dados.elementAt(nRow)[4]=Double.toString(total_p);
			else if ( !getColValue("tot_pre",nRow).equals("") )        dados.elementAt(nRow)[4]=Double.toString(total_p);
			if( getColValue("tot_cruz",nRow).equals("") && total_c > 0) dados.elementAt(nRow)[7]=Double.toString(total_c);
			else if ( !getColValue("tot_cruz",nRow).equals("") )        dados.elementAt(nRow)[7]=Double.toString(total_c);			
		}
		if(colname.equals("area_d"))
		{
			// The description maps to the code and the code maps back, so either column keeps the
			// other matching.
			String area=CTabelas.AreasFunc.lookup(1,v,0);
			setColValue("area",nRow,area);
		}
		if(colname.equals("area"))
		{
			String area_d=CTabelas.AreasFunc.lookup(0,v,1);
			setColValue("area_d",nRow,area_d);
		}		
		// Renumbers the order column after every edit.
		numerar(8);
	}
	public String getPagina(){	return "PTrabalho";	}				
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();
		if( err_list==null )err_list=new CHValid_Grp(this,"Postos de Trabalho da Empresa");
		if(!isEmpty())
		{
			for(int i=0;i<dados.size();i++)
			{			
				// Only the area description, index 1, is required.
				String mask= "-R-------";	
				TabError[] e=isIncompletAll(i,mask);
				for(int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg( "incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
				boolean one_at_least=false;
				// The required-cell check runs before this skip, while the count check applies
				// only to rows with some content.
				if(isRowEmpty(i)) continue;
				/* Pelo menos um valor Permanente ou Sazonal preenchido */
				if( !getColValue("qualif_p",i).isEmpty() ||  !getColValue("n_qualif_p",i).isEmpty() )one_at_least=true;
				if( !getColValue("qualif_c",i).isEmpty() ||  !getColValue("n_qualif_c",i).isEmpty() )one_at_least=true;
				if(!one_at_least)err_list.add_msg(new CHValid_Msg( "incomplet","Linha "+(i+1)+" incompleta: Pelo menos um Permanente ou um Sazonal tem que tar preenchido!"));
			}
		}
		else
		{
			err_list.add_msg(new CHValid_Msg("ptrabalho","Lista vazia"));
			return err_list;
		}
		return err_list;
	}	
}
