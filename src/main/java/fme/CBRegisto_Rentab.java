/*
 * Keeps the text fields of the profitability page and recomputes the year window shared by the
 * forecast tables whenever data_cruz changes. The start year comes from the operation's initInv
 * date and the end year is one before the cruise year. The span is capped at six years, stored in
 * CBData.varInd and passed to six tables. validar reports an empty txtRentProj.
 */
package fme;

class CBRegisto_Rentab extends CBRegisto{
    public String getPagina(){return "Rentab";}
    Frame_Rentab	PAG = null;
    String prev_cruz = "";
    
    CBRegisto_Rentab(){
	tag = "RentProj";
	PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
	if (PAG == null)
	    return;
	started = true;
	Campos.add(new CHCampo_Text("data_cruz", PAG.getJTextField_data_cruz(), CFLib.VLD_ANO, this));
	Campos.add(new CHCampo_Text("data_fim", PAG.getJTextField_data_fim(), CFLib.VLD_ANO, this));
	Campos.add(new CHCampo_TextArea("txtRentProj", PAG.getJTextArea_FundValPrevRent(), this));
    }
    void on_update(String tag){
	// prev_cruz is recorded before the years are checked, so while initInv is empty the same
	// cruise year will not trigger the recalculation again.
	if (tag.equals("data_cruz") && !getByName(tag).getStringValue().equals(prev_cruz)){
	    prev_cruz = getByName(tag).getStringValue();
	    int anoI = 0;
	    int anoF = 0;
	    if (!CBData.Operacao.getByName("initInv").isEmpty()) 
		anoI = (int)_lib.to_double(CBData.Operacao.getByName("initInv").getStringValue().split("-")[0]);
	    if (!CBData.Rentab.getByName("data_cruz").isEmpty()) 
		anoF = (int)_lib.to_double(CBData.Rentab.getByName("data_cruz").getStringValue())-1;
	    if (anoI > 0 && anoF > 0){
		// Example: initInv 2020-03-01 and cruise year 2030 give anoI 2020 and anoF 2029. The span
		// of 9 exceeds 6, so anoF becomes 2026 and varInd 6.
		if (anoF-anoI > 6)
		    anoF = anoI+6;
		CBData.varInd = anoF - anoI;
		CBData.VendasProd.on_update_limites(anoI, anoF);
		CBData.PrestServ.on_update_limites(anoI, anoF);
		CBData.CMPC.on_update_limites(anoI, anoF);
		CBData.Variacoes_1.on_update_limites(anoI, anoF);
		CBData.Variacoes_2.on_update_limites(anoI, anoF);
		CBData.MaoDeObra.on_update_limites(anoI, anoF);
	    }
	}
    }
    CHValid_Grp validar(CHValid_Grp err_list){
	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Rentabilidade da Opera\u00e7\u00e3o");
	if (getByName("txtRentProj").isEmpty())
	    err_list.add_msg(new CHValid_Msg("funda", "Fundamenta\u00e7\u00e3o dos valores previsionais e "
							      +"respectiva evolu\u00e7\u00e3o - %o"));
	return err_list;
    }
}
