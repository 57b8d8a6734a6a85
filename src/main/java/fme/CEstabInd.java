// Tabela de estabelecimentos de outros formulários: fica vazia neste.
package fme;

public class CEstabInd extends CTabela {
	CEstabInd() {
		name = "EstabInd";
	}
}
