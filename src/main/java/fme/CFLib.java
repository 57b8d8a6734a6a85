// Validadores partilhados pelos campos e colunas do formulário.
package fme;

class CFLib {
	/** Ano da candidatura; os limites vêm da configuração (CBData). */
	static CFType_Ano VLD_ANO_CAND = new CFType_Ano(2007, 2013);
	static CFType_Ano VLD_ANO = new CFType_Ano();
	static CFType_Data VLD_DATA = new CFType_Data();
	static CFType_AnoMes VLD_ANO_MES = new CFType_AnoMes();
	static CFType_NIF VLD_NIF = new CFType_NIF();
	static CFType_Email VLD_EMAIL = new CFType_Email();
	static CFType_CodPostal VLD_COD_POSTAL = new CFType_CodPostal();
	static CFType_Perc VLD_PERC = new CFType_Perc();
	/** Valores não negativos. */
	static CFType_Valor0 VLD_VALOR = new CFType_Valor0();
	static CFType_Valor0 VLD_VALOR_0 = new CFType_Valor0();
	/** Valores com sinal. */
	static CFType_ValorS0 VLD_VALOR_S = new CFType_ValorS0();
	/** Contagens (pessoas, horas, dias) e inteiros. */
	static CFType_Int VLD_NUM = new CFType_Int();
	static CFType_Int VLD_INT = new CFType_Int();
}
