// Tabela de estabelecimentos de outros formulários: fica vazia neste.
package fme;

public class CEstabAgr extends CTabela {
	CEstabAgr() {
		name = "EstabAgr";
	}
}
