// Página "Params", só nomeada por CBRegisto_Params: este formulário não a mostra.
package fme;

class Frame_Params {
}
