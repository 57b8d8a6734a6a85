// Tabela da página "Grupo", que este formulário não tem: fica por iniciar (started false, PAG null).
package fme;

class CBTabela_Grupo extends CBTabela {
	/** A página da tabela; CBData.clear(false) mantém a página que lhe é igual. */
	DefaultFrame PAG = null;

	CBTabela_Grupo() {
		tag = "Grupo";
	}
}
