/*
 * Checks that the bills picked in a reference dialog can be merged into one target bill, raising a
 * business exception on the first field whose values differ. getValidation skips empty input and
 * calls headCheck, which compares head fields across all bills. headCheck also gathers every body
 * row into one list for bodyCheck, so body rows are compared across bills as well as within one.
 */
package nc.ui.levmdeliverybill.ref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import nc.vo.levmmeambill.meambill.AggMeamBillVO;
import nc.vo.levmmeambill.meambill.MeamBillBodyVO;
import nc.vo.levmmeambill.meambill.MeamBillHeadVO;
import nc.vo.mmgp.util.MMArrayUtil;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pubapp.pattern.exception.ExceptionUtils;

/**
 * VO转换规则校验
 * 
 */

public class VOChangeRuleValidation {

	public VOChangeRuleValidation() {
		super();
	}
	//获得VO转换规则的校验方法
	public static void getValidation(AggMeamBillVO[] aggvos){
		// An empty selection passes with no checks.
		if (MMArrayUtil.isEmpty(aggvos)) {
			return;
		}
		headCheck(aggvos);
	}
	
	//表头合单校验
	public static void headCheck(AggMeamBillVO[] aggvos){
		AggMeamBillVO temp;
		HashSet<String> pkorgset=new HashSet<String>();//组织
		HashSet<UFBoolean> pkbrowflagset=new HashSet<UFBoolean>();//运输方向
		HashSet<String> pkbisreturnset=new HashSet<String>();//退货标记
		HashSet<String> pkcarrierset=new HashSet<String>();//运输公司
		HashSet<String> billtransSet=new HashSet<String>();//交易类型
		MeamBillBodyVO[] bodys=null;
		List<MeamBillBodyVO>  list=new ArrayList<MeamBillBodyVO>();
		for (int i=0; i<aggvos.length;i++) {
			temp=aggvos[i];
			MeamBillHeadVO headvo=(MeamBillHeadVO)temp.getParentVO();
			pkorgset.add(headvo.getPk_org());
			// Each set holds the distinct values seen so far, and its size is tested right after
			// each add, so the error is raised at the first conflicting bill: orgs A, A, B fail on
			// the third bill.
			if(pkorgset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}
			// A missing return flag is stored as "N", so it counts as the same value as any flag
			// whose string form is "N".
			pkbisreturnset.add(headvo.getBreturn_flag()==null?"N":headvo.getBreturn_flag().toString());
			if(pkbisreturnset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}		
			billtransSet.add(headvo.getVtrantypecode());
			if(billtransSet.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则:交易类型需要一致，请重新勾选！");
			}

			bodys=(MeamBillBodyVO[])temp.getChildren(MeamBillBodyVO.class);
			Collections.addAll(list, bodys);
		}
		bodyCheck(list);
	}

	//表体合单校验
	public static void bodyCheck(List<MeamBillBodyVO>  list){
		Iterator<MeamBillBodyVO> bodytemp=null;
		HashSet<String> pkvehicleset=new HashSet<String>();//车辆
		HashSet<String> pkvehicletypeset=new HashSet<String>();//车辆类型
		HashSet<String> pkcarrierset=new HashSet<String>();//运输公司
	    HashSet<String> pkmeasuretypeset=new HashSet<String>();//运费计算类型
	    HashSet<String> pksendstockset=new HashSet<String>();//交货库存组织
	    HashSet<String> pkreceivestockset=new HashSet<String>();//签收库存组织
	    HashSet<String> pkbisreturnset=new HashSet<String>();//退货标记
		bodytemp=list.iterator();

		
		while(bodytemp.hasNext()){
         MeamBillBodyVO bodyvo=bodytemp.next();
		 //车辆
         pkvehicleset.add(bodyvo.getVehicle());
         
         if(pkvehicleset.size()>1){
					ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
				}
         pkbisreturnset.add(bodyvo.getBreturn_flag()==null?"N":bodyvo.getBreturn_flag().toString());
			if(pkbisreturnset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}
			// Unlike the return flag, a missing measure type stays null, and a HashSet keeps null
			// as its own element, so one row with no type and one row with a type count as two
			// values and fail.
			pkmeasuretypeset.add(bodyvo.getMeasure_type()==null?null:bodyvo.getMeasure_type().toString());
			if(pkmeasuretypeset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}

         pksendstockset.add(bodyvo.getPk_org_out());
         if(pksendstockset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}
         pkreceivestockset.add(bodyvo.getPk_org_receive());
         if(pkreceivestockset.size()>1){
				ExceptionUtils.wrappBusinessException("选择的单据不符合合单规则，请重新勾选！");
			}
		}
	}
	
}
