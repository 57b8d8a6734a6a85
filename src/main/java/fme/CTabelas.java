/*
 * Keeps a process-wide registry of lookup tables. Each table is a static CTabela built from a
 * name, and the constructor appends the ones meant for lookup to the shared Tabelas vector, which
 * getTabByName scans by name. A few tables take their name from CParseConfig.tabelas through
 * getConfigName. That map must therefore be filled before the class is first initialized for the
 * static fields, and before the constructor runs for FinancInd and Doc1 to Doc3. Tables declared
 * here but never added in the constructor, such as Cae or Pais, exist as fields only and cannot be
 * found by name.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

public class CTabelas {
/**
 * Shared static list filled only by the constructor, and its order is the search order of
 * getTabByName. The constructor appends without clearing, so each new CTabelas instance adds the
 * same entries again, and lookups return the first of them.
 */
static Vector<CTabela> Tabelas = new Vector<CTabela>();
/**
 * Static fields initialize in textual order when the class is loaded, so each table here exists
 * before any wrapper further down that takes it as its source.
 */
static CTabela Distritos = new CTabela("Distritos");
static CTabela Concelhos = new CTabela("Concelhos");
static CTabela Cae = new CTabela("Cae");
/**
 * The lookup key is the string given here, not the field name: getTabByName("_iva") finds this
 * table and getTabByName("Iva") does not.
 */
static CTabela Iva = new CTabela("_iva");
static CTabela Pais = new CTabela("Pais");
/**
 * getConfigName runs during static initialization here, so CParseConfig.tabelas must be readable
 * at that point. With no mapping for "DespInd", the second argument is just "DespInd".
 */
static CTabela DespInd = new CTabela("DespInd", getConfigName("DespInd"));
static CTabela TipoProj = new CTabela("TipoProj");
static CTabela TipoPart = new CTabela("TipoPart");
static CTabela TipoLink = new CTabela("TipoLink");
static CTabela TipoFlor = new CTabela("TipoFlor");
static CTabela ImpCustos = new CTabela("ImpCustos");
static CTabela AreasFunc = new CTabela("AreasFunc");
static CTabela AreaProd = new CTabela("AreaProd");
static CTabela SimNao = new CTabela("SimNao");
static CTabela NiveisQual = new CTabela("NiveisQual");
static CTabela UniInd = new CTabela("UniInd", getConfigName("UniInd"));
static CTabela UniMerc = new CTabela("UniMerc");
static CTabela UniVend = new CTabela("UniVend");
static CTabela UniServ = new CTabela("UniServ");
static CTabela UniCMPC = new CTabela("UniCMPC", getConfigName("UniCMPC"));
static CTabela Tipologia = new CTabela("Tipologia");
static CTabela Natureza = new CTabela("Natureza");
static CTabela Sectores = new CTabela("Sectores");
static CTabela NUTS_III = new CTabela("NUTS_III");
static CTabela NUTS_II = new CTabela("NUTS_II");
static CTabela Freguesias = new CTabela("Freguesias");
static CTabela Exploracao = new CTabela("Exploracao");
static CTabela SectActForm = new CTabela("SectActForm");
static CTabela ContFormacao = new CTabela("ContFormacao");
static CTabela TipoExp = new CTabela("TipoExp");
static CTabela DespAgr = new CTabela("DespAgr");
static CTabela ClasseExp = new CTabela("ClasseExp");
static CTabela RentAgr = new CTabela("RentAgr");
static CTabela ActivAgro = new CTabela("ActivAgro");
static CTabela ActivLink = new CTabela("ActivLink");
static CTabela RacaAnim = new CTabela("RacaAnim");
static CTabela ExisteAnim = new CTabela("ExisteAnim");
static CTabela ExisteLink = new CTabela("ExisteLink");
static CTabela CertQual = new CTabela("CertQual");
static CTabela SectAgro = new CTabela("SectAgro");
static CTabela UniExp = new CTabela("UniExp");
static CTabela Medidas = new CTabela("Medidas");
static CTabela ElegProm = new CTabela("ElegProm", getConfigName("ElegProm"));
static CTabela ElegProj = new CTabela("ElegProj", getConfigName("ElegProj"));
static CTabela ElegNorm = new CTabela("ElegNorm", getConfigName("ElegNorm"));
static CTabela CaracJur = new CTabela("CaracJur");
static CTabela GrupoAnim = new CTabela("GrupoAnim");
static CTabela GenEsp = new CTabela("GenEsp");
static CTabela AflorRoc = new CTabela("AflorRoc");
/**
 * Registered under "SoloDerivado", which is the key a name lookup must use.
 */
static CTabela SoloDer = new CTabela("SoloDerivado");
static CTabela RegimeEst = new CTabela("RegimeEst");
static CTabela Regime = new CTabela("Regime");
static CTabela ObjProd = new CTabela("ObjProd");
static CTabela Regeneracao = new CTabela("Regeneracao");
static CTabela Declive = new CTabela("Declive");
static CTabela Textura = new CTabela("Textura");
static CTabela SubRoc = new CTabela("SubRoc");
static CTabela TipoVege = new CTabela("TipoVege");
static CTabela ElemsGross = new CTabela("ElemsGross");
static CTabela Operacao = new CTabela("Operacao");
static CTabela Beneficiario = new CTabela("Beneficiario");
static CTabela estadocivil = new CTabela("estadocivil");
static CTabela Entidade = new CTabela("Entidade");
static CTabela Fexploracao  = new CTabela("Fexploracao");
static CTabela Exposicao  = new CTabela("Exposicao");
static CTabela despesas = new CTabela("despesas");

static CTabela despesas_pesca = new CTabela("despesas_pesca");
static CTabela despesas_apicultura = new CTabela("despesas_apicultura");
static CTabela despesas_producao_cogus = new CTabela("despesas_producao_cogus");
static CTabela despesas_producao_plantas = new CTabela("despesas_producao_plantas");
static CTabela despesas_producao_frutos = new CTabela("despesas_producao_frutos");


static CTabela unidades = new CTabela("unidades");
static CTabela Profundidade = new CTabela("Profundidade");
static CTabela AbunVege = new CTabela("AbunVege");
static CTabela Especies = new CTabela("Especies");
static CTabela Investimento = new CTabela("Investimento");
static CTabela EstadoCaminho = new CTabela("EstadoCaminho");
static CTabela Programas = new CTabela("Programas");
static CTabela PROF = new CTabela("PROF");
static CTabela SubRegiao = new CTabela("SubRegiao");
/**
 * These lowercase fields carry capitalized or underscore-prefixed table names, and none of the
 * fields from here to Designacao is added in the constructor, so getTabByName does not see them.
 */
static CTabela limpeza = new CTabela("Limpeza");
static CTabela limpeza_matos = new CTabela("Limpeza_Matos");
static CTabela ripagem = new CTabela("Ripagem");
static CTabela subsolagem = new CTabela("Subsolagem");
static CTabela vala = new CTabela("Vala");
static CTabela lavoura = new CTabela("Lavoura");
static CTabela marcacao = new CTabela("Marcacao");
static CTabela destruicao = new CTabela("Destruicao");
static CTabela abertura_covas = new CTabela("Abertura_Covas");
static CTabela plantacao_sementeira = new CTabela("Plantacao_Sementeira");
static CTabela volume_contentor = new CTabela("Volume_Contentor");
static CTabela adubacao = new CTabela("Adubacao");
static CTabela aplicacao_adubo = new CTabela("Aplicacao_Adubo");
static CTabela sinalizacao = new CTabela("_sinalizacao");
static CTabela seleccao_arvores = new CTabela("_seleccao_arvores");
static CTabela rolagem = new CTabela("_rolagem");
static CTabela controle_vegetacao = new CTabela("_controle_vegetacao");
static CTabela perc_intervencao = new CTabela("_perc_intervencao");
static CTabela controlo_densidade = new CTabela("_controlo_densidade");
static CTabela altura = new CTabela("_altura");
static CTabela cap = new CTabela("_cap");
static CTabela alt_desramacao = new CTabela("_alt_desramacao");
static CTabela varas_retirar = new CTabela("_varas_retirar");
static CTabela idade_varas = new CTabela("_idade_varas");
static CTabela tratamentos = new CTabela("_tratamentos");
static CTabela control_especies = new CTabela("_control_especies");
static CTabela n_plantas = new CTabela("_n_plantas");
static CTabela alt_plantas = new CTabela("_alt_plantas");
/**
 * Distinct from the field despesas: the names differ only in case, and the tables are named
 * "_despesas" and "despesas". Only the latter is registered.
 */
static CTabela Despesas = new CTabela("_despesas");
static CTabela Tipo = new CTabela("_Tipo");
static CTabela Substrato = new CTabela("_Substrato");
static CTabela Designacao = new CTabela("_Designacao");
/**
 * These stay null until the constructor runs, where each is created and registered in the same
 * statement.
 */
static CTabela FinancInd;
static CTabela FinancAgr;
static CTabela Balanco;
static CTabela Variacoes_1;
static CTabela Variacoes_2;
static CTabela ComAgro;
static CTabela DR_Agr;
static CTabela DR_Ind;
static CTabela DR;
static CTabela Doc1;
static CTabela Doc2;
static CTabela Doc3;
/**
 * These names match the column names that FilteredCellEditor tests with equalsIgnoreCase. They are
 * not registered, so a name lookup for them returns null.
 */
static CTabela N_Local = new CTabela("N_Local");
static CTabela N_Local1 = new CTabela("N_Local1");
static CTabela N_Local2 = new CTabela("N_Local2");




/**
 * Each wrapper takes an already-built table as its source. Moving one above its source field would
 * hand it null, since static initializers run top to bottom.
 */
static CTabelaF1 CaracJurF1 = new CTabelaF1(CaracJur);
static CTabelaF1 ConcelhosF1 = new CTabelaF1(Concelhos);
static CTabelaF1 FreguesiasF1 = new CTabelaF1(Freguesias);
static CTabelaF1 ClasseExpF1 = new CTabelaF1(ClasseExp);
static CTabelaF1 RacaAnimF1 = new CTabelaF1(RacaAnim);
static CTabelaF1 ExisteAnimF1 = new CTabelaF1(ExisteAnim);
static CTabelaF1 ActivAgroF1 = new CTabelaF1(ActivAgro);
static CTabelaF1 CertQualF1 = new CTabelaF1(CertQual);
static CTabelaF1 GenEspF1 = new CTabelaF1(GenEsp);
static CTabelaF1 SectAgroF1 = new CTabelaF1(SectAgro);
/**
 * SectLocal and CConcelhos wrap SectAgro and Concelhos under their own names, so a lookup finds
 * them apart from their sources and from SectAgroF1 and ConcelhosF1. The constructor configures
 * both before registering them.
 */
static CTabelaF1 SectLocal = new CTabelaF1(SectAgro, "SectLocal");
static CTabelaF1 CConcelhos = new CTabelaF1(Concelhos, "CConcelhos");
static CTabelaF1 AreasProdF1 = new CTabelaF1(AreaProd);
static CTabelaF1 OperacaoF1 = new CTabelaF1(Operacao);
static CTabelaF1 DespIndF1 = new CTabelaF1(DespInd);
static CTabelaF1 SubRegiaoF1 = new CTabelaF1(SubRegiao);
static CTabelaF1 designacaof1 = new CTabelaF1(Designacao);
static CTabelaF1 TipoFlorF1 = new CTabelaF1(TipoFlor);


/**
 * These are stored in the Vector<CTabela>, so their types must be CTabela subtypes.
 */
static CEstabFlor EstabFlor = new CEstabFlor();
static CEstabInd EstabInd = new CEstabInd();
static CEstabAgr EstabAgr = new CEstabAgr();


/**
 * Returns the name mapped to _name in CParseConfig.tabelas, or _name itself when the map has no
 * entry; for example, an unmapped "UniInd" gives "UniInd". The map is read twice, once for the
 * test and once for the value.
 */
private static String getConfigName(String _name){
	  
	  if(CParseConfig.tabelas.get(_name)==null)
	    {
	      return _name;
	    }
	  else 
	    {
	      return CParseConfig.tabelas.get(_name);
	    }
}



/**
 * Only touches the static Tabelas, so its effect is shared by every caller. Order matters only for
 * lookup, where the first entry with a matching name wins.
 */
public CTabelas()
{
	Tabelas.addElement(SubRegiao);
	Tabelas.addElement(estadocivil);
	Tabelas.addElement(TipoFlorF1);
	Tabelas.addElement(PROF);
	Tabelas.addElement(Iva);
	Tabelas.addElement(Programas);
	Tabelas.addElement(Investimento);
	Tabelas.addElement(EstadoCaminho);
	Tabelas.addElement(Exposicao);
	Tabelas.addElement(despesas);
	
	Tabelas.addElement(despesas_pesca);
	Tabelas.addElement(despesas_apicultura);
	Tabelas.addElement(despesas_producao_cogus);
	Tabelas.addElement(despesas_producao_plantas);
	Tabelas.addElement(despesas_producao_frutos);
	
	Tabelas.addElement(unidades);
	Tabelas.addElement(Profundidade);
	Tabelas.addElement(AbunVege);
	Tabelas.addElement(Especies);
	Tabelas.addElement(Beneficiario);
	Tabelas.addElement(Entidade);
	Tabelas.addElement(Fexploracao);
	Tabelas.addElement(Operacao);
	Tabelas.addElement(ElemsGross);
	Tabelas.addElement(TipoVege);
	Tabelas.addElement(Declive);
	Tabelas.addElement(Textura);
	Tabelas.addElement(SubRoc);
	Tabelas.addElement(AflorRoc);
	Tabelas.addElement(SoloDer);
	Tabelas.addElement(RegimeEst);
	Tabelas.addElement(Regime);
	Tabelas.addElement(ObjProd);
	Tabelas.addElement(Regeneracao);
        // The three Estab tables are registered between Regeneracao and Distritos.
        Tabelas.addElement(EstabFlor);
        Tabelas.addElement(EstabInd);
        Tabelas.addElement(EstabAgr);
	Tabelas.addElement(Distritos);
	Tabelas.addElement(Concelhos);	
	Tabelas.addElement(TipoPart);
	Tabelas.addElement(TipoLink);
	Tabelas.addElement(TipoFlor);
	Tabelas.addElement(ConcelhosF1);
	Tabelas.addElement(AreasFunc);

	//tabelas gerais
	Tabelas.addElement(TipoProj);
	Tabelas.addElement(SimNao);
	Tabelas.addElement(NiveisQual);
	Tabelas.addElement(UniInd);
        Tabelas.addElement(UniVend);
        Tabelas.addElement(UniServ);
        Tabelas.addElement(UniCMPC);
	Tabelas.addElement(Tipologia);
	Tabelas.addElement(Natureza);
	Tabelas.addElement(Sectores);
	Tabelas.addElement(NUTS_III);
	Tabelas.addElement(NUTS_II);
	Tabelas.addElement(Freguesias);
	Tabelas.addElement(FreguesiasF1);
	Tabelas.addElement(UniMerc);
	
	//Agricultura
	Tabelas.addElement(Exploracao);
	Tabelas.addElement(SectActForm);
	Tabelas.addElement(ContFormacao);
	Tabelas.addElement(TipoExp);
	Tabelas.addElement(DespInd);
	Tabelas.addElement(DespAgr);
	Tabelas.addElement(ClasseExp);
	Tabelas.addElement(RentAgr);
	Tabelas.addElement(ClasseExpF1);
	Tabelas.addElement(UniExp);
	Tabelas.addElement(ActivLink);
	Tabelas.addElement(ActivAgro);
	Tabelas.addElement(ActivAgroF1);
	Tabelas.addElement(CertQual);
	Tabelas.addElement(CertQualF1);
	Tabelas.addElement(SectAgro);
	Tabelas.addElement(SectAgroF1);
	Tabelas.addElement(RacaAnim);
	Tabelas.addElement(RacaAnimF1);
	Tabelas.addElement(ExisteLink);
	Tabelas.addElement(ExisteAnim);
	Tabelas.addElement(ExisteAnimF1);
	
	Tabelas.addElement(CaracJurF1);
	Tabelas.addElement(CaracJur);
	
	Tabelas.addElement(ElegProm);
	Tabelas.addElement(ElegProj);
	Tabelas.addElement(ElegNorm);
	Tabelas.addElement(GrupoAnim);
	Tabelas.addElement(GenEspF1);
	Tabelas.addElement(GenEsp);
	Tabelas.addElement(Medidas);
	// Assigning inside addElement keeps the static field and the registry entry the same object.
	// FinancInd and Doc1 to Doc3 read CParseConfig.tabelas at this point, not when the class is
	// loaded.
	Tabelas.addElement(FinancInd=new CTabela("FinancInd", getConfigName("FinancInd")));
	Tabelas.addElement(FinancAgr=new CTabela("FinancAgr"));
	Tabelas.addElement(Balanco=new CTabela("Balanco"));
	Tabelas.addElement(Variacoes_1=new CTabela("Variacoes_1"));
	Tabelas.addElement(Variacoes_2=new CTabela("Variacoes_2"));
	Tabelas.addElement(ComAgro=new CTabela("ComAgro"));
	Tabelas.addElement(DR_Agr=new CTabela("DR_Agr"));
	Tabelas.addElement(DR_Ind=new CTabela("DR_Ind"));
	Tabelas.addElement(DR=new CTabela("DR"));
	Tabelas.addElement(Doc1=new CTabela("Doc1", getConfigName("Doc1")));
	Tabelas.addElement(Doc2=new CTabela("Doc2", getConfigName("Doc2")));
	Tabelas.addElement(Doc3=new CTabela("Doc3", getConfigName("Doc3")));
        
        //códigos especiais Agricultura - setores
	SectLocal.set_filter(2, new String[]{"V","P"});
        CConcelhos.set_range("0000", "2999");
	Tabelas.addElement(SectLocal);
        Tabelas.addElement(CConcelhos);
}

  /**
   * Scans Tabelas in insertion order and returns the first table whose name equals _name exactly,
   * case included. On a miss it shows a modal message dialog with no parent frame and returns
   * null, so callers must handle null. A null _name also ends there, because equals(null) is
   * false.
   */
  public static CTabela getTabByName(String _name)
  {
    CTabela ctab;
    for(int i=0;i<Tabelas.size();i++)
    { 
      ctab=Tabelas.elementAt(i);
      // Compares the table's own name string, which can differ from the field name, as with
      // SoloDer and Iva.
      if(ctab.name.equals(_name))
      {
        return ctab;
      }
    }
    JOptionPane.showMessageDialog(null, "tabela "+_name+" ?");
    return null;
  }
}
