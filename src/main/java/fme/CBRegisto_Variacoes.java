/*
 * Binds two justification text areas to one record: txt_proveitos on page Variacoes_1 and
 * txt_custos on page Variacoes_2. clear_1 and clear_2 each empty one of them, and validar checks
 * only txt_proveitos.
 */
package fme;

class CBRegisto_Variacoes extends CBRegisto{
    CBRegisto_Variacoes(){
	tag = "Variacoes";
	Frame_Variacoes_1 P1 = (Frame_Variacoes_1)fmeFrame.Paginas.getPage("Variacoes_1");
	if (P1 == null)
	    return;
	started = true;
	Campos.add(new CHCampo_TextArea("txt_proveitos", P1.getJTextArea_Fundam(), this));
	Campos.add(new CHCampo_TextArea("txt_custos", ((Frame_Variacoes_2)fmeFrame.Paginas.getPage("Variacoes_2")).getJTextArea_Fundam(), this));
    }
    void clear_1(){
	getByName("txt_proveitos").clear();
    }
    void clear_2(){
	getByName("txt_custos").clear();
    }
    CHValid_Grp validar(CHValid_Grp err_list){
	if (err_list == null)
	    err_list = new CHValid_Grp(this, "Rentabilidade da Opera\u00e7\u00e3o");
	if (getByName("txt_proveitos").isEmpty())
	    err_list.add_msg(new CHValid_Msg("txt",
					     "Fundamenta\u00e7\u00e3o dos valores previsionais e "
						     +"respectiva evolu\u00e7\u00e3o - %o"));
	return err_list;
    }
}
