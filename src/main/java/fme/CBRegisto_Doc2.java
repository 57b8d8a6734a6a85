// A segunda lista de documentos a remeter (CTabelas.Doc2), na página "Doc2": o registo de CBRegisto_Doc1 com a sua etiqueta, página e tabela.
package fme;

class CBRegisto_Doc2 extends CBRegisto_Doc1 {
	public String getPagina() { return "Doc2"; }

	CBRegisto_Doc2() {
		super("Doc2", "Doc2", CTabelas.Doc2);
	}
}
