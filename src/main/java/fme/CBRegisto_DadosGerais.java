// Registo dos dados gerais da página IdPromotor: ano de candidatura e autorização de transmissão dos dados.
package fme;

import java.util.Calendar;

class CBRegisto_DadosGerais extends CBRegisto
{
	public String getPagina()
	{
		return "IdPromotor";
	}

	Frame_IdPromotor PAG = null;

	CBRegisto_DadosGerais()
	{
		tag = "DadosGerais";
		PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG == null)
			return;
		started = true;
		Campos.add(new CHCampo_Text("ano_cand", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
		String[] opt1 = { "1" };
		CHCampo_Opt aut = new CHCampo_Opt("aut", opt1, this);
		aut.addComponent(PAG.getJCheckBox_Aut());
		Campos.add(aut);
		init();
	}

	/** Ano de candidatura vazio: o ano corrente, limitado a [ano_inicial, ano_final]. */
	void init()
	{
		if (!started || !getByName("ano_cand").isEmpty())
			return;
		int ano = Calendar.getInstance().get(Calendar.YEAR);
		ano = Math.max(CFLib.VLD_ANO_CAND.ano_inicial, Math.min(ano, CFLib.VLD_ANO_CAND.ano_final));
		getByName("ano_cand").setStringValue(Integer.toString(ano));
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Dados Gerais da Candidatura");
		extract();

		CHCampo ano = getByName("ano_cand");
		if (ano.isEmpty())
			err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Candidatura - %o"));
		else if (ano.valueAsDouble() < CFLib.VLD_ANO_CAND.ano_inicial || ano.valueAsDouble() > CFLib.VLD_ANO_CAND.ano_final)
			err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Candidatura - deve estar entre "
					+ CFLib.VLD_ANO_CAND.ano_inicial + " e " + CFLib.VLD_ANO_CAND.ano_final));
		// Sem esta autorização o contrato de financiamento não pode ser outorgado.
		if (getByName("aut").isEmpty())
			err_list.add_msg(new CHValid_Msg("aut", "Autorização da transmissão dos dados pessoais para outorga do contrato de financiamento - %o"));
		return err_list;
	}
}
