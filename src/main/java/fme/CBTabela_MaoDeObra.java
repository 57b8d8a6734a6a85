/*
 * Builds the labour table for the page named by pag, with one pre-operation column, one numeric
 * column per year from the candidate start year, and a cruise-year column, all right-aligned at
 * equal width. The constructor sets these year limits before creating one data row, and validar
 * requires every year cell of that first row to be filled.
 */
package fme;

/**
Apresenta a tabela com as linhas da mão de obra .
*/
class CBTabela_MaoDeObra extends CBTabela
{
	Frame_Variacoes_1 PAG=null;
	String pag=null;
	int var=-1;
	CBTabela_MaoDeObra(String pag, String tag)
	{
		this.pag=pag;
		this.tag=tag;
		PAG=(Frame_Variacoes_1)fmeFrame.Paginas.getPage(pag);
		if(PAG==null)return;
		started=true;
		PAG.getJTable_MaoDeObra().addKeyListener( new TableKeyListener(this) );
		
		int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
		int anoC=anoB+CBData.MAX_ANO_CRUZ-1;
		on_update_limites(anoB, anoC);
		init_dados(1);
	}
	void on_update_limites(int anoB, int anoC)	
	{
		if(!started) return;
		// var is the year span. For example, anoB 2020 and anoC 2024 give var 4, five year columns
		// num_1 to num_5, and an array of 1+4+2 = 7 columns.
		var=anoC-anoB;
		int dif_anos=(anoC-anoB);
		cols=new CHTabColModel[1+dif_anos+2];
		cols[0]=new CHTabColModel("num_p","Pré<br>Operação",true,true,true,CFLib.VLD_NUM);
		int c=1;
		int n=1;
		int ano=anoB;
		for(; ano<=anoC; ano++){cols[c++]=new CHTabColModel("num_"+n,Integer.toString(ano),true,true,true,CFLib.VLD_NUM);n++;}
		cols[c++]=new CHTabColModel("num_c","Ano<br>Cruzeiro",true,true,true,CFLib.VLD_NUM);
		ano++;
		for(; ano<=anoB+dif_anos; ano++){cols[c++]=new CHTabColModel("num_"+n,null,false,false,false,null);n++;}
		init_handler(PAG.getJTable_MaoDeObra());
		
		handler.width=PAG.getJScrollPane_MaoDeObra().getWidth()-1;
		handler.set_col_text( 0, 0.1111, "R");
		c=1;
		for(ano=anoB; ano<=anoC; ano++)
		{
			handler.set_col_text(c++,0.1111,"R");
		}
		/* Ano Cruzeiro */
		handler.set_col_text(c++,0.1111,"R");
		
	}
	void on_update(String colname, int nRow, String v){}
	public String getPagina()
	{
		return pag;
	}	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();
		if( err_list==null )err_list=new CHValid_Grp(this,"Mão de Obra Utilizada");
		if(isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
			return err_list;
		}		
		
		int[] mi=getVarIndex(var,"num_");
		String[] row=dados.elementAt(0);
		// j runs from 1 to var+1, one index per year column, and only row 0 is checked.
		for(int j=1;j<1+var+1;j++)
			if(row[mi[j]].length()==0)
				err_list.add_msg(new CHValid_Msg(new TabError(0,mi[j],this)));
		
		return err_list;
	}	
}
