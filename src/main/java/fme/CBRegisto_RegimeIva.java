/*
 * Holds the VAT regime part of the IdPromotor page: a rate field, a not-registered option, a
 * six-choice regime group and pro_rata. A change to the regime or the option decides whether the
 * LocInter page shows VAT and refreshes the investment tables. A change to the regime or pro_rata
 * also recomputes those tables and the investments through CBData. Validation requires either a
 * regime or the not-registered option, and requires the rate only while its field is visible.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto {
	
	@Override
	public String getPagina() {
		return("IdPromotor");
	}
	
  Frame_IdPromotor PAG=null;
  
  CBRegisto_RegimeIva() {
    tag="RegimeIva";
    PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
    if (PAG==null) 
    	return;
    started=true;
    Campos.add(new CHCampo_Text("taxa", PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));
   	String[] opt1 = { "1" };
    CHCampo_Opt iva=new CHCampo_Opt("iva_n_inscrito",opt1,this);
    iva.addComponent(PAG.getJCheckBox_np());
    iva.dummy=PAG.jCheckBox_iva2Clear;
    Campos.add(iva);

    String[] opt6 = { "0", "1","2","3","4","5" };
    iva=new CHCampo_Opt("regime_iva", opt6,this);
    iva.addComponent(PAG.getJCheckBox_AR());
    iva.addComponent(PAG.getJCheckBox_RN());
    iva.addComponent(PAG.getJCheckBox_PR());
    iva.addComponent(PAG.getJCheckBox_art2());
    iva.addComponent(PAG.getJCheckBox_art9());
    iva.addComponent(PAG.getJCheckBox_art53());
    iva.dummy=PAG.jCheckBox_IvaClear;
    Campos.add(iva);

    Campos.add(new CHCampo_Text("pro_rata",PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));
  }
  
  @Override
  void clear() {
  	super.clear();
  	PAG.getJTextField_Taxa().setVisible(false);
  	PAG.getJLabel_Taxa().setVisible(false);
  }
  
  
  @Override
  void on_update(String tag) {
  if (tag.equals("pro_rata"))
  	CBData.OCE.calcTotal();
  
  
  
  	if (tag.equals("regime_iva") || tag.equals("iva_n_inscrito")) {
  		// This local PAG is the LocInter page and shadows the field. VAT is hidden there for
  		// regime "1", "3" or "5", or whenever iva_n_inscrito is set.
  		Frame_LocInter PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
  		if (getByName("regime_iva").getStringValue().equals("1")||getByName("regime_iva").getStringValue().equals("3")||getByName("regime_iva").getStringValue().equals("5")||!getByName("iva_n_inscrito").isEmpty())
  			PAG.showIVA=false;
  		else
  			PAG.showIVA=true;

  		CBData.cinegetic.updateUI();
  		CBData.pesca.updateUI();
  		CBData.apicultura.updateUI();
  		CBData.cogus.updateUI();
  		CBData.plantas.updateUI();
  		CBData.frutos.updateUI();
  		CBData.OCE.updateUI();
  	}
  	// As linhas refazem o valor c/ IVA com o regime e a pro-rata actuais, e o plano o investimento.
  	if (tag.equals("pro_rata") || tag.equals("regime_iva")) {
  		for (CBTabela t : new CBTabela[] { CBData.cinegetic, CBData.pesca, CBData.apicultura, CBData.cogus, CBData.plantas, CBData.frutos })
  			t.after_open();
  		CBData.calcInvestimentos();
  	}
  	}
  
  

  CHValid_Grp validar(CHValid_Grp err_list)  {
    if (err_list==null)
      err_list=new CHValid_Grp(this,"Enquadramento do Regime do IVA");
    extract();

    if (getByName("iva_n_inscrito").isEmpty() && 
    		getByName("regime_iva").isEmpty()) 
    	err_list.add_msg(new CHValid_Msg("regime_iva","Tem que escolher o regime de IVA - %o"));
    if (PAG.getJTextField_Taxa().isVisible()) {
    	if (PAG.getJTextField_Taxa().getText().isEmpty())  	
    		err_list.add_msg(new CHValid_Msg("regime_iva","Tem indicar a taxa do IVA - %o"));
    	
    }
    return(err_list);
  }
}
