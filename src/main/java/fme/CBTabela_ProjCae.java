/*
 * Holds the operation's CAE codes on the IdPromotor page, each with a percentage of the activity.
 * Picking a code fills its designation from CTabelas.Cae and renumbers column 0. validar requires
 * unique codes, complete rows, percentages rounding to a total of 100, and percentages listed in
 * non-increasing order.
 */
package fme;

class CBTabela_ProjCae extends CBTabela
{
    public String getPagina()
    {
        return "IdPromotor";
    }
    
    Frame_IdPromotor PAG = null;
    CBTabela_ProjCae()
    {
        tag = "CAEs";
	PAG = (Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
	if(PAG==null) return;
	started = true;

        cols = new CHTabColModel[4];
        cols[0]=new CHTabColModel("n_ordem","Nr",true,false,false,null);
        cols[1]=new CHTabColModel("cae","CAE",true,true,true,null);
        cols[2]=new CHTabColModel("cae_d","Designação",true,false,true,null);
        cols[3]=new CHTabColModel("perc","%",true,true,true,CFLib.VLD_PERC);

        init_dados(4);
	init_handler(PAG.getJTable_CAE());
        PAG.getJTable_CAE().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_CAE().getWidth()-2;
	handler.set_col_comboD(1,0.20,null,CTabelas.Cae,0,450);
        handler.set_col(2,.675,null);
	handler.set_col_text(3,0.1,"R");
    }

    void on_update(String tag,int row,String v)
    {
	if(tag.equals("cae")){
	    String design = CTabelas.Cae.lookup(0,v,1);
	    setColValue("cae_d",row,design);
	}
        numerar(0);
    }
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if ( err_list==null ) {
            err_list = new CHValid_Grp(this, "Actividades Económicas da Operação");
        }

        if(!isUnique("cae") ) {
            err_list.add_msg( new CHValid_Msg("unique","Não podem existir CAE's repetidas") );
        }

        // In this mask n_ordem and the looked-up designation are optional, while cae and perc are
        // required; a single TabError is reported.
        TabError e = isIncomplet("-R-R");
        if(e!=null) err_list.add_msg( new CHValid_Msg("incomplet",e.msg("Linha %L incompleta: %T - %o",""),e.row,e.col));

	if ( _lib.round(getSum("perc")) != 100) {
            err_list.add_msg( new CHValid_Msg("100%","Deve indicar as CAE's correspondentes a 100% da actividade"));
        }

        double v = 0;
        // MAX_VALUE means no earlier value yet: if row 0 has no percentage, the first filled row
        // passes and becomes the reference.
        double v_anterior = Double.MAX_VALUE;
        int nRows = dados.size();

        // Blank percentages are skipped, so each filled value is compared, after rounding, with
        // the previous filled one. For example, 60, 30, 10 passes, while 40 then 60 adds one
        // message and stops the loop, so at most one ordering error appears.
        for ( int i=0; i<nRows; i++ ) {
            String s = dados.elementAt(i)[getColIndex("perc")];
            if ( s.length() > 0 ) {
                v = Double.parseDouble(s);
                if (i == 0) {
                    v_anterior = v;
                }  else {
                    if (_lib.round(v) > _lib.round(v_anterior)) {
                        err_list.add_msg( new CHValid_Msg("ordem","Deve indicar as CAE's por ordem decrescente de % ("+_lib.to_format(v_anterior)+" < "+_lib.to_format(v)+")"));
                        break;
                    } else {
                        v_anterior = v;
                    }
                }
            }
        }

        return err_list;
    }
}
